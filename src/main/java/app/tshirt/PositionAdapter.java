/*
 * Lists size strings as rows. The row at selectedPosition gets the selected background and
 * primary-dark text, the rest the unselected look. Each row's tap goes to an ActionClickListener
 * with that position.
 */
package app.tshirt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.util.List;

import app.cover.ui.ActionClickListener;

/**
 * The sizes of the T-shirt size dialog; a tap marks one (ActionClickListener case 14). -1 means no
 * size is chosen yet.
 */
public final class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.SizeHolder> {

    public final Context context;
    public final List<String> sizes;
    /**
     * Only read here; a new choice shows once the field changes and the rows are rebound.
     */
    public int selectedPosition = -1;

    public PositionAdapter(List<String> sizes, Context context) {
        this.sizes = sizes;
        this.context = context;
    }

    public static final class SizeHolder extends RecyclerView.ViewHolder {
        public SizeHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    @Override
    public void onBindViewHolder(SizeHolder holder, int position) {
        TextView tvSize = holder.itemView.findViewById(R.id.tvSize);
        tvSize.setText(sizes.get(position));
        // With -1 no index matches, so every row draws unselected.
        if (selectedPosition == position) {
            tvSize.setBackgroundResource(R.drawable.drawable_round_mp_selected);
            tvSize.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            tvSize.setBackgroundResource(R.drawable.drawable_round_mp_unselected);
            // Unselected text uses a fixed colour string, not a colour resource.
            tvSize.setTextColor(Color.parseColor("#202020"));
        }
        // The click is set on the text view, not on the whole row.
        tvSize.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public SizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row.
        return new SizeHolder(LayoutInflater.from(context).inflate(R.layout.dialog_size_selection_child, parent, false));
    }
}

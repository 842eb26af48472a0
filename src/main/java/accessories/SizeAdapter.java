/*
 * Lists selectable size labels as chips and marks the one at selectedIndex as chosen. Each bind
 * sets the label, then applies either the selected drawable with colorPrimaryDark text or the
 * unselected drawable with dark grey text. It also attaches an ActionClickListener built from this
 * adapter and the position.
 */
package accessories;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import com.dprint.customize.mobile.cover.photo.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class SizeAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * -1 means no size is chosen, so every chip starts unselected. After this public field
     * changes, the affected rows must be rebound, because styling is applied only in
     * onBindViewHolder.
     */
    public int selectedIndex;
    /**
     * Held by reference; labels are shown exactly as given.
     */
    public final List<String> sizes;

    public static final class SizeHolder extends RecyclerView.ViewHolder {
        public SizeHolder(View view) {
            super(view);
        }
    }

    public SizeAdapter(List<String> list, Context context) {
        this.sizes = list;
        this.context = context;
        this.selectedIndex = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sizes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SizeHolder sizeHolder = (SizeHolder) viewHolder;
        ((TextView) sizeHolder.itemView.findViewById(R.id.tvSize)).setText(this.sizes.get(position));
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // look of the size it showed before. Example: with selectedIndex 2, only position 2 gets
        // the selected drawable, while positions 0, 1 and 3 get the unselected one.
        if (this.selectedIndex == position) {
            ((TextView) sizeHolder.itemView.findViewById(R.id.tvSize)).setBackgroundResource(R.drawable.drawable_round_mp_selected);
            ((TextView) sizeHolder.itemView.findViewById(R.id.tvSize)).setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryDark));
        } else {
            ((TextView) sizeHolder.itemView.findViewById(R.id.tvSize)).setBackgroundResource(R.drawable.drawable_round_mp_unselected);
            ((TextView) sizeHolder.itemView.findViewById(R.id.tvSize)).setTextColor(Color.parseColor("#202020"));
        }
        ((TextView) sizeHolder.itemView.findViewById(R.id.tvSize)).setOnClickListener(new ActionClickListener(this, position));
    }

    /**
     * viewType is ignored; every size chip uses the same child layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflaterUtils.inflate2(this.context, R.layout.dialog_size_selection_child, viewGroup, false, "from(context).inflate(\n …      false\n            )");
        return new SizeHolder(viewInflate);
    }
}

/*
 * Shows each ListPojo's name and image as a row and turns a tap into an ActionClickListener for
 * that row's position. The listener field, set from outside, holds the ClickListener to call.
 */
package app.tshirt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.ListPojo;

import java.util.List;

import app.cover.ui.ActionClickListener;

/**
 * The T-shirt categories (picture and name); a tap goes to the listener (ActionClickListener case
 * 15).
 */
public final class ClickAdapter extends RecyclerView.Adapter<ClickAdapter.CategoryHolder> {

    /**
     * Used for inflating rows and for Glide's image loads.
     */
    public final Context context;
    public final List<ListPojo> items;
    /**
     * Null until setClickListener is called.
     */
    public ClickListener listener;

    public interface ClickListener {
        void onItemClick(int position);
    }

    public ClickAdapter(List<ListPojo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ClickListener getClickListener() {
        return listener;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public CategoryHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is read from the list passed in, which the adapter stores as is.
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txtName)).setText(items.get(position).getName());
        // The thumb drawable shows while the image loads.
        Glide.with(context).load(items.get(position).getImg()).placeholder(R.drawable.thumb)
                .into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
        // The position is fixed at bind time.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_tshirt_category, parent, false));
    }
}

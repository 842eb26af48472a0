/*
 * RecyclerView adapter that binds each category string into an item_view_category row and gives
 * the whole row an ActionClickListener holding this adapter and the row's position. Rows are
 * inflated with the context passed to the constructor, not the parent's.
 */
package app.dalnetor.listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.util.ArrayList;
import java.util.List;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import checks.ParamChecks;

/**
 * Adapter for the category list.
 * Holds the context and a copy of the category names.
 */
public final class CategoryListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<String> categories;

    public CategoryListAdapter(List<String> categories, Context context) {
        this.context = context;
        // Copying into a new list means later edits to the caller's list never reach the adapter,
        // so getItemCount and binding read the same snapshot.
        this.categories = new ArrayList<>();
        this.categories.addAll(categories);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        TextView txtName = holder.itemView.findViewById(R.id.txtName);
        // A row layout without txtName still binds and still gets its click listener.
        if (txtName != null)
            txtName.setText(categories.get(position));
        // The position is captured at bind time, so the listener reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParamChecks.checkParameterNotNull(parent, "parent");
        View view = LayoutInflaterUtils.inflate2(context, R.layout.item_view_category, parent, false, "from(context).inflate(\n \u2026      false\n            )");
        return new CategoryViewHolder(view);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}

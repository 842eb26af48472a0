/*
 * Lists sticker categories vertically. Each category row shows its name in tvCatName and a nested
 * horizontal grid of its stickers. Every bind builds a new StickerAdapter from the category's name
 * and sticker count, hands it the current stickerListener, and installs it in the row's
 * recycler_view_list with a two-row GridLayoutManager.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.StickerPojoMain;

import java.util.List;

import checks.ParamChecks;

public final class StickerCategoryAdapter
        extends
        RecyclerView.Adapter {

    public final Context context;

    /**
     * getItemCount and every bind read this list directly, so it must not be null and bound
     * positions must stay in range.
     */
    public final List<StickerPojoMain> categories;

    /**
     * Read at bind time, so set it before rows bind; rows already bound keep the listener they
     * were given.
     */
    public OnStickerSelectedListener stickerListener;

    /**
     * Receives the URL of the chosen sticker.
     */
    public interface OnStickerSelectedListener {
        void onStickerSelected(String url);
    }

    public StickerCategoryAdapter(Context context, List<StickerPojoMain> list) {
        this.context = context;
        this.categories = list;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                  int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        ParamChecks.requireParameter(categoryViewHolder,
                "itemRowHolder");

        // A new adapter per bind makes a recycled row start over with the new category.
        // getStickers() supplies the item count. The grid set below is horizontal with 2 rows, so
        // stickers fill columns of two and scroll sideways.
        RecyclerView.Adapter adapter =
                new StickerAdapter(
                        StickerCategoryAdapter.this.context,
                        StickerCategoryAdapter.this.categories.get(i).getName(),
                        StickerCategoryAdapter.this.categories.get(i).getStickers(),
                        i,
                        stickerListener);


        ((RecyclerView) categoryViewHolder
                .itemView
                .findViewById(
                        R.id.recycler_view_list)).setHasFixedSize(true);

        ((RecyclerView) categoryViewHolder
                .itemView
                .findViewById(
                        R.id.recycler_view_list)).
                setLayoutManager(
                        new GridLayoutManager(
                                StickerCategoryAdapter.this.context,
                                2,
                                RecyclerView.HORIZONTAL,
                                false));

        ((RecyclerView) categoryViewHolder
                .itemView
                .findViewById(
                        R.id.recycler_view_list))
                .setAdapter(adapter);

        ((TextView) categoryViewHolder
                .itemView
                .findViewById(
                        R.id.tvCatName)).
                setText(StickerCategoryAdapter.this.categories.get(i).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                      int i) {

        ParamChecks.requireParameter(viewGroup,
                "viewGroup");

        // The item layout is inflated with no parent; RecyclerView attaches it when the row is
        // shown.
        View v = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.list_item,
                        null);

        ParamChecks.requireValue(v, "v");

        return new CategoryViewHolder(v);
    }

    /**
     * Plain holder; each bind looks up its views through itemView again.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Maps a tapped position to a category name through the categories list. It then looks up that
 * name's T-shirts in the map and hands them, serialized by Gson, to the list screen.
 */
package tshirt;

import android.content.Intent;

import com.google.gson.Gson;
import com.myapplication.module.tshirt.TshirtCategoryActivity;
import com.myapplication.module.tshirt.TshirtListActivity;
import com.myapplication.pojos.ListPojo;
import com.myapplication.pojos.TshirtMasterDataRes;

import java.util.HashMap;
import java.util.List;

import app.tshirt.ClickAdapter;

/**
 * A tapped T-shirt category opens the list of its T-shirts (extra "tShirtList").
 */
public final class ClickListener implements ClickAdapter.ClickListener {

    public final TshirtCategoryActivity activity;
    /**
     * Keyed by category name; lookups use ListPojo names, so keys must match them exactly.
     */
    public final HashMap<String, List<TshirtMasterDataRes>> byCategory;
    public final List<ListPojo> categories;

    public ClickListener(TshirtCategoryActivity activity, HashMap<String, List<TshirtMasterDataRes>> byCategory, List<ListPojo> categories) {
        this.activity = activity;
        this.byCategory = byCategory;
        this.categories = categories;
    }

    @Override
    public void onItemClick(int position) {
        List<TshirtMasterDataRes> list = byCategory.get(categories.get(position).getName());
        // A name missing from the map, or a category with no T-shirts, does nothing, so no empty
        // list screen opens.
        if (list == null || list.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, TshirtListActivity.class);
        intent.putExtra("tShirtList", new Gson().toJson(list));
        activity.startActivity(intent);
    }
}

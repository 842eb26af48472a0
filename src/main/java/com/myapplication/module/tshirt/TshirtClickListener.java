/*
 * Opens TshirtDetailActivity for a tapped grid item, passing that item from the held list as Gson
 * JSON under the "TshirtDetailPojo" extra.
 */
package com.myapplication.module.tshirt;

import android.content.Intent;

import app.tshirt.TshirtListAdapter;

import com.google.gson.Gson;
import com.myapplication.pojos.TshirtMasterDataRes;

import java.util.ArrayList;

public final class TshirtClickListener implements TshirtListAdapter.OnItemClickListener {
    /**
     * Must be the list the adapter shows, in the same order, since onItemClick indexes it by
     * adapter position.
     */
    public final ArrayList<TshirtMasterDataRes> list;
    public final TshirtListActivity activity;

    public TshirtClickListener(ArrayList<TshirtMasterDataRes> list, TshirtListActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        String json = new Gson().toJson(list.get(position));
        Intent intent = new Intent(activity, TshirtDetailActivity.class);
        intent.putExtra("TshirtDetailPojo", json);
        activity.startActivity(intent);
    }
}

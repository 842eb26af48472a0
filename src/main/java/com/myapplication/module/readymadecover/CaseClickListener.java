/*
 * Opens the detail screen for a tapped ready-made cover. The cover at the clicked position is
 * turned into JSON with Gson and passed as the CoverDetailPojo extra.
 */
package com.myapplication.module.readymadecover;

import android.content.Intent;

import app.cover.ReadymadeCoverAdapter;

import com.google.gson.Gson;
import com.myapplication.pojos.ReadymadeCoverPojo;

import java.util.List;

public final class CaseClickListener implements ReadymadeCoverAdapter.OnCoverClickListener {
    /**
     * This is the same list instance the adapter shows, so a click position indexes the matching
     * cover. An out-of-range position throws.
     */
    public final List<ReadymadeCoverPojo> items;
    public final ReadymadeCasesActivity activity;

    public CaseClickListener(List<ReadymadeCoverPojo> list, ReadymadeCasesActivity activity) {
        this.items = list;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        final String jsonString = new Gson().toJson(this.items.get(i));
        final Intent intent = new Intent(activity, ReadymadeCoverDetailActivity.class);
        intent.putExtra("CoverDetailPojo", jsonString);
        activity.startActivity(intent);
    }
}

package com.myapplication.module.companymodellisting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.SelectableAdapter;

/** A brand's models: listed in the order of their normalized names; the search ignores spaces and case. */
@RunWith(RobolectricTestRunner.class)
public class ModelListTest {

    @Test
    public void modelsSortByNormalizedNameAndSearchIgnoresSpacesAndCase() {
        MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_ALL_MODEL_MASTER", "{\"Samsung\":[\"Galaxy S21+\",\"Galaxy A52**\",\"Galaxy S10\",\"Galaxy Note 9\"]}")
                .putString("KEY_SELECTED_COMAPNY_NAME", "Samsung").commit();
        ModelListingActivity activity = Robolectric.buildActivity(ModelListingActivity.class).setup().get();
        SelectableAdapter adapter = (SelectableAdapter) ((RecyclerView) activity.findViewById(R.id.rvCategory)).getAdapter();
        // Brand words and "note" drop out and "+" reads "plus": 9, a52, s10, s21plus.
        assertEquals(Arrays.asList("Galaxy Note 9", "Galaxy A52**", "Galaxy S10", "Galaxy S21+"), adapter.items);
        ((EditText) activity.findViewById(R.id.etSearchBrand)).setText("s 2");
        assertEquals(Arrays.asList("Galaxy S21+"), adapter.items);
        ((EditText) activity.findViewById(R.id.etSearchBrand)).setText("GALAXY S");
        // The search keeps the server's order, not the sorted one.
        assertEquals(Arrays.asList("Galaxy S21+", "Galaxy S10"), adapter.items);
    }
}

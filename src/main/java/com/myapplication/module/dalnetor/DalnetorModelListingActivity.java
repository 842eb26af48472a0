/*
 * Builds a map from company name to its model list by parsing the KEY_ALL_MODEL_MASTER JSON object
 * from the casecover preferences. It takes the list for the stored company and shows it sorted in
 * a two-column grid. Each keystroke in the search box refills the adapter's pojos from the full
 * unsorted list. A tap on a model saves it as JSON and opens the type screen, which reads that
 * saved model back.
 */
package com.myapplication.module.dalnetor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.myapplication.MyApplication;
import com.myapplication.pojos.DalnetorPojo;

import app.cover2.AppUtils;
import app.cover2.DalnetorListToken;

import app.dispatch.PreferenceWriter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.dalnetor.listing.DalnetorListAdapter;
import app.dalnetor.listing.DalnetorListingClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the models of the company stored under KEY_SELECTED_COMAPNY_NAME in a two-column grid with
 * live search; a tap stores the model and opens DalnetorTypeListingActivity.
 */
public final class DalnetorModelListingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category);

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new DalnetorListingClickListener(this, 0));
        ((ImageView) findViewById(R.id.ivCloseSearch)).setOnClickListener(new DalnetorListingClickListener(this, 1));
        ((ImageView) findViewById(R.id.ivSearch)).setOnClickListener(new DalnetorListingClickListener(this, 2));

        TextWatcher textWatcher;
        AppUtils.AppHelper helper = AppUtils.helper;
        // With no stored company the key is "", so the map lookup below finds nothing and the grid
        // starts empty.
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String selectedCompanyName = sharedPreferences.getString("KEY_SELECTED_COMAPNY_NAME", "");
        HashMap<String, ArrayList<DalnetorPojo>> arrCompanyMasterList = new HashMap<>();
        try {
            Type typeArrayListBarCodeAdmin = new DalnetorListToken().getType();
            SharedPreferences modelPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            // The default "{}" parses to an empty object, so with nothing stored the loop never
            // runs and the map stays empty.
            String allModelMaster = modelPreferences.getString("KEY_ALL_MODEL_MASTER", "{}");
            JSONObject allModelMasterJson = new JSONObject(allModelMaster);
            Iterator<String> keys = allModelMasterJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optJSONArray gives null for a value that is not an array, and such keys are
                // skipped instead of failing the whole parse.
                JSONArray arrTabAdminJson = allModelMasterJson.optJSONArray(key);
                if (arrTabAdminJson == null) continue;
                ArrayList<DalnetorPojo> arrCompanyMaster = new ArrayList<>();
                // Each array is converted back to text and parsed by Gson with the
                // DalnetorListToken type into DalnetorPojo items.
                arrCompanyMaster = new Gson().fromJson(arrTabAdminJson.toString(), typeArrayListBarCodeAdmin);
                arrCompanyMasterList.put(key, arrCompanyMaster);

            }
        } catch (JSONException | JsonParseException e) {
            // A malformed entry ends the loop. Companies parsed before it stay in the map, later
            // ones are lost, and the screen still opens.
            e.printStackTrace();
        }
        ArrayList<DalnetorPojo> storedModels = arrCompanyMasterList.get(selectedCompanyName);
        // A company missing from the map yields an empty list rather than null, so sorting and
        // filtering below always have a list to work on.
        final ArrayList<DalnetorPojo> dalnetorPojoList = storedModels != null ? storedModels : new ArrayList<DalnetorPojo>();

        // The grid starts sorted by normalized model name, but search results below are taken from
        // the unsorted dalnetorPojoList, so they keep stored order.
        final List<DalnetorPojo> arrDalnetorFilter = CollectionsKt.sortedWith(dalnetorPojoList, new ModelComparator<>());
        final DalnetorListAdapter adapter = new DalnetorListAdapter(arrDalnetorFilter, this);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) findViewById(R.id.rvCategory)).setLayoutManager(mLayoutManager);
        ((RecyclerView) findViewById(R.id.rvCategory)).setAdapter(adapter);
        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // z is true only for a non-empty query. The close-search icon is shown in that
                // case, and nothing here hides it again.
                boolean z = true;
                Integer intValue;
                if (charSequence == null) {
                    intValue = null;
                } else {
                    intValue = charSequence.length();
                }
                if (intValue.intValue() <= 0) {
                    z = false;
                }
                if (z) {
                    ((ImageView) DalnetorModelListingActivity.this.findViewById(R.id.ivCloseSearch)).setVisibility(View.VISIBLE);
                }
                DalnetorListAdapter dalnetorListAdapter = adapter;
                ArrayList<DalnetorPojo> arrayList = dalnetorPojoList;
                Collection<DalnetorPojo> filtered = new ArrayList<>();
                // Match models ignoring spaces and case
                for (DalnetorPojo element : arrayList) {
                    DalnetorPojo it = element;
                    String model = it.getModel();
                    // Spaces are removed and case is lowered on both sides. For example, model
                    // "Galaxy S 10" becomes "galaxys10" and query "S1" becomes "s1", which it
                    // contains, so the model matches.
                    String lowerCase = StringsKt.replace(model, " ", "", false).toLowerCase();
                    String lowerCase2 = StringsKt.replace(charSequence.toString(), " ", "", false).toLowerCase();
                    String obj2 = "" + lowerCase2;
                    // An empty query matches every model because any string contains the empty
                    // string, so clearing the box brings back the full list in stored order.
                    if (StringsKt.contains(lowerCase, obj2, false)) {
                        filtered.add(element);
                    }
                }
                Collection<DalnetorPojo> it = filtered;
                // The adapter's own list is replaced in place and then notified, so the grid
                // redraws without a new adapter.
                dalnetorListAdapter.pojos.clear();
                dalnetorListAdapter.pojos.addAll(it);
                dalnetorListAdapter.notifyDataSetChanged();

            }
        };
        ((EditText) findViewById(R.id.etSearchBrand)).addTextChangedListener(textWatcher);
        adapter.itemClickListener = new DalnetorListAdapter.DalnetorItemClickListener() {
            @Override
            public void onItemClick(DalnetorPojo dalnetorPojo) {
                // The whole model is stored as JSON; DalnetorTypeListingActivity reads it back from
                // the same key with PojoType.
                String json = new Gson().toJson(dalnetorPojo);
                PreferenceWriter.writeString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)",
                        "KEY_SELECTED_COMAPNY_MODEL_FOR_DALNETOR", json);
                // The model is written before the next screen starts, so it is already in
                // preferences when that screen reads it in onCreate.
                startActivity(new Intent(DalnetorModelListingActivity.this, DalnetorTypeListingActivity.class));
            }
        };
    }
}

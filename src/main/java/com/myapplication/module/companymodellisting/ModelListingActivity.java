/*
 * Shows the models of the company stored in preferences as a two-column grid, with a search box
 * that narrows the grid as the user types. Choosing a model saves its name and a readymade-only
 * flag to preferences, then requests that model's cover data over the network. A dispatcher
 * observes the result, and a progress panel stays visible while the request runs. Search and
 * selection share one adapter: the search watcher swaps the adapter's items, and the adapter
 * reports a picked string through its listener.
 */
package com.myapplication.module.companymodellisting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.pojos.ReadymadeCoverPojo;

import retrofit2.Callback;

import base.BaseActivity;

import adapter.ActionClickListener;
import common.SelectableAdapter;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import text.ReplaceUtilsKt;
import text.StringUtils;

import net.idik.lib.cipher.so.CipherClient;

import kotlin.collections.CollectionsKt;

import app.cart.ToastUtils;
import app.cover2.AppUtils;
import app.cover2.CoverPrefs;
import utils.ModelCatalog;
import app.network.ReadymadeCoversCallback;
import app.network.RetrofitClient;
import app.network.ShopRepository;

public final class ModelListingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category);

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActionClickListener(this, 0));
        ((ImageView) findViewById(R.id.ivCloseSearch)).setOnClickListener(new ActionClickListener(this, 1));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActionClickListener(this, 2));
        ((ImageView) findViewById(R.id.ivSearch)).setOnClickListener(new ActionClickListener(this, 3));

        // The stored company name must be a key in allModels().
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        // An empty default means a missing preference looks up the empty key in the catalog.
        String companyName = sharedPreferences.getString("KEY_SELECTED_COMAPNY_NAME", "");
        Objects.requireNonNull(companyName);
        Object obj = ModelCatalog.allModels().get(companyName);
        Objects.requireNonNull(obj);
        // This list stays unsorted, and the search filter scans it, so search results follow the
        // catalog's order rather than the sorted order shown at first.
        final ArrayList arrayList = (ArrayList) obj;
        // Sorts by normalized model name, so the first grid shows a cleaned-up alphabetical order.
        List sortedModels = CollectionsKt.sortedWith(arrayList, new ModelNameComparator<>());
        final SelectableAdapter selectableAdapter = new SelectableAdapter(sortedModels, this);

        ((RecyclerView) findViewById(R.id.rvCategory)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.rvCategory)).setAdapter(selectableAdapter);
        ((EditText) findViewById(R.id.etSearchBrand)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // A null sequence leaves num null, and the next check then throws.
                Integer num = null;
                if (charSequence != null) {
                    num = Integer.valueOf(charSequence.length());
                }
                Objects.requireNonNull(num);
                // The close icon is only shown here, never hidden.
                if (num.intValue() > 0) {
                    ((ImageView) findViewById(R.id.ivCloseSearch)).setVisibility(View.VISIBLE);
                }
                SelectableAdapter adapter = selectableAdapter;
                Iterable models = arrayList;
                Collection filtered = new ArrayList<>();
                // Match ignoring spaces and case
                for (Object obj : models) {
                    String s = (String) obj;
                    // Both sides lose spaces and are lowercased, so the model "Galaxy S 10"
                    // becomes "galaxys10" and matches the typed query "S10" as "s10".
                    if (StringUtils.contains(ReplaceUtilsKt.replace(s, " ", "", false, 4).toLowerCase(), "" + ReplaceUtilsKt.replace(charSequence.toString(), " ", "", false, 4).toLowerCase(), false, 2)) {
                        filtered.add(obj);
                    }
                }
                // The adapter's list is refilled in place, and the full refresh redraws every
                // cell, because there is no per-item diff.
                adapter.items.clear();
                adapter.items.addAll(filtered);
                adapter.notifyDataSetChanged();
            }
        });
        // Runs when a grid cell is tapped, with the raw model string, including any marker.
        selectableAdapter.listener = new SelectableAdapter.OnStringSelected() {
            @Override
            public final void onStringSelected(String str) {
                CoverPrefs.PrefsHelper prefsHelper = CoverPrefs.companion;
                // A "**" marker in the model name flags models that only have readymade covers
                prefsHelper.putString("KEY_SELECTED_COMAPNY_MODEL", ReplaceUtilsKt.replace(str, "**", "", false, 4));
                prefsHelper.putBoolean2("KEY_SELECTED_COMAPNY_MODEL_HAS_ONLY_READYMADE", StringUtils.contains(str, "**", false, 2));
                ((LinearLayout) ModelListingActivity.this.findViewById(R.id.lottieSearch)).setVisibility(View.VISIBLE);
                ShopRepository instance = ShopRepository.getInstance();
                // The stripped name is read back here, so the request never carries the marker.
                String s = prefsHelper.getString2("KEY_SELECTED_COMAPNY_MODEL", "");
                // A fresh live data is made for each tap, so results from an earlier selection are
                // not delivered to this observer.
                MutableLiveData liveData = new MutableLiveData();
                if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
                    // The model name is added as the query parameter on the domain from the cipher
                    // client, and the callback posts the parsed covers into liveData.
                    RetrofitClient.getInstance().getService().getReadymadeCovers(CipherClient.getDomainCommon() + "DataUploadAdmin/GetCoverData.php?Model=" + s)
                            .enqueue((Callback<List<ReadymadeCoverPojo>>) (Callback) new ReadymadeCoversCallback(liveData));
                } else {
                    // When offline, no request is sent and liveData never receives a value, so the
                    // dispatcher is not invoked.
                    ToastUtils.showToast("No Internet", Toast.LENGTH_LONG);
                    ((LinearLayout) ModelListingActivity.this.findViewById(R.id.lottieSearch)).setVisibility(View.GONE);
                }
                // The observer is attached after the request is queued, and live data still
                // delivers a value posted before observation once the activity is active.
                liveData.observe(ModelListingActivity.this, new TaskDispatcher(ModelListingActivity.this));
            }
        };
    }
}

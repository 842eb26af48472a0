/*
 * Lists the t-shirts handed over as JSON in the launching intent as a two-column grid and lets the
 * user narrow them by size, color, category, collar and sleeve. onCreate loads the tshirts field,
 * builds the five option lists through populateFilters with every entry selected, wires the tabs
 * and buttons to TshirtListClickListener instances told apart by an integer code, then runs
 * applyFilters once. populateFilters derives the offered options from the loaded t-shirts, and
 * applyFilters reads their selected flags, chains the filter stages, sorts the survivors by stock
 * and installs a fresh adapter. The option lists are shared state, so populateFilters must fill
 * them before applyFilters reads them.
 */
package com.myapplication.module.tshirt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cover2.GridSpacingDecoration;
import app.tshirt.TshirtListClickListener;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.FilterPojo;
import com.myapplication.pojos.TshirtMasterDataRes;

import base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.tshirt.TshirtListAdapter;

public final class TshirtListActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Every t-shirt from the intent; applyFilters only reads it and builds new lists from it on
     * each pass.
     */
    public final List<TshirtMasterDataRes> tshirts = new ArrayList<>();
    /**
     * Options for each attribute; populateFilters clears and refills these lists in place, and
     * applyFilters reads each entry's selected flag and value.
     */
    public final List<FilterPojo> sizeFilters = CollectionsKt.toMutableList(new ArrayList<>());
    public final List<FilterPojo> colorFilters = CollectionsKt.toMutableList(new ArrayList<>());
    public final List<FilterPojo> categoryFilters = CollectionsKt.toMutableList(new ArrayList<>());
    public final List<FilterPojo> collarFilters = CollectionsKt.toMutableList(new ArrayList<>());
    public final List<FilterPojo> sleeveFilters = CollectionsKt.toMutableList(new ArrayList<>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_tshirt_list);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new TshirtListClickListener(this, 0));
        ((RecyclerView) findViewById(R.id.rvTshirt)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.rvTshirt)).addItemDecoration(new GridSpacingDecoration(2, 30, true));
        tshirts.clear();
        Intent intent = getIntent();
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic element type, which a plain List class would
        // lose to erasure, so Gson builds TshirtMasterDataRes objects rather than generic maps.
        Type type = new TshirtListTypeToken().getType();
        // Gson returns null when the extra is absent and addAll then throws, so the launching
        // screen must supply the list, and it must be non-empty because the title below reads
        // element 0.
        List<TshirtMasterDataRes> parsed = gson.fromJson(intent.getStringExtra("tShirtList"), type);
        tshirts.addAll(parsed);
        ((TextView) findViewById(R.id.tvCategoryName)).setText(tshirts.get(0).getCatName());
        ((TextView) findViewById(R.id.tvClose)).setOnClickListener(new TshirtListClickListener(this, 1));
        ((RecyclerView) findViewById(R.id.rvFilters)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Every option starts selected, so the first pass keeps each t-shirt that has stock in at
        // least one size, or every t-shirt when none has any stock.
        populateFilters(true);
        ((ImageView) findViewById(R.id.ivFilter)).setOnClickListener(new TshirtListClickListener(this, 2));
        ((TextView) findViewById(R.id.tvClearAll)).setOnClickListener(new TshirtListClickListener(this, 3));

        ((TextView) findViewById(R.id.tvSizes)).setOnClickListener(new TshirtListClickListener(this, 4));
        ((TextView) findViewById(R.id.tvColor)).setOnClickListener(new TshirtListClickListener(this, 5));
        ((TextView) findViewById(R.id.tvDesign)).setOnClickListener(new TshirtListClickListener(this, 6));
        ((TextView) findViewById(R.id.tvCollar)).setOnClickListener(new TshirtListClickListener(this, 7));
        ((TextView) findViewById(R.id.tvSleeve)).setOnClickListener(new TshirtListClickListener(this, 8));
        ((TextView) findViewById(R.id.tvApply)).setOnClickListener(new TshirtListClickListener(this, 9));
        ((TextView) findViewById(R.id.tvSizes)).performClick();
        // performClick just above invokes the sizes tab's listener synchronously, before this
        // first filter pass fills the grid.
        applyFilters();
    }

    /**
     * Rebuilds all five option lists from tshirts and gives every entry the same selected flag, so
     * earlier per-entry choices are discarded. Size options keep the fixed order XXS to 2XL; the
     * other four come from HashSets, so their order is not guaranteed. Example: three t-shirts
     * colored red, red and blue yield two color options, one per distinct value.
     */
    public final void populateFilters(boolean selected) {
        sizeFilters.clear();
        colorFilters.clear();
        categoryFilters.clear();
        collarFilters.clear();
        sleeveFilters.clear();

        // A size filter is only offered when at least one t-shirt has stock in that size
        boolean hasXXS = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.getXXS() > 0) {
                hasXXS = true;
                break;
            }
        }
        if (hasXXS) {
            sizeFilters.add(new FilterPojo("XXS", selected));
        }
        boolean hasXS = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.getXS() > 0) {
                hasXS = true;
                break;
            }
        }
        if (hasXS) {
            sizeFilters.add(new FilterPojo("XS", selected));
        }
        boolean hasS = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.getS() > 0) {
                hasS = true;
                break;
            }
        }
        if (hasS) {
            sizeFilters.add(new FilterPojo("S", selected));
        }
        boolean hasM = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.getM() > 0) {
                hasM = true;
                break;
            }
        }
        if (hasM) {
            sizeFilters.add(new FilterPojo("M", selected));
        }
        boolean hasL = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.getL() > 0) {
                hasL = true;
                break;
            }
        }
        if (hasL) {
            sizeFilters.add(new FilterPojo("L", selected));
        }
        boolean hasXL = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.getXL() > 0) {
                hasXL = true;
                break;
            }
        }
        if (hasXL) {
            sizeFilters.add(new FilterPojo("XL", selected));
        }
        boolean has2XL = false;
        for (TshirtMasterDataRes tshirt : tshirts) {
            if (tshirt.get_2XL() > 0) {
                has2XL = true;
                break;
            }
        }
        if (has2XL) {
            sizeFilters.add(new FilterPojo("2XL", selected));
        }

        // Sets drop repeated values, so each distinct attribute value becomes exactly one option,
        // which lets applyFilters add each t-shirt at most once per attribute stage.
        HashSet<String> colors = new HashSet<>();
        HashSet<String> categories = new HashSet<>();
        HashSet<String> collars = new HashSet<>();
        HashSet<String> sleeves = new HashSet<>();

        for (TshirtMasterDataRes tshirt : tshirts) {
            // String.valueOf renders a null attribute as the text "null", the same way
            // applyFilters converts values, so such t-shirts still match their own option.
            colors.add(String.valueOf(tshirt.getColor()));
            collars.add(String.valueOf(tshirt.getCollartype()));
            categories.add(String.valueOf(tshirt.getCategory()));
            sleeves.add(String.valueOf(tshirt.getSleevType()));
        }
        for (String i : colors) {
            colorFilters.add(new FilterPojo(i, selected));
        }

        for (String i : categories) {
            categoryFilters.add(new FilterPojo(i, selected));
        }

        for (String i : collars) {
            collarFilters.add(new FilterPojo(i, selected));
        }

        for (String i : sleeves) {
            sleeveFilters.add(new FilterPojo(i, selected));
        }
    }

    /**
     * Resets all five tabs to a fully transparent background before painting the given one white;
     * if the passed view is one of the five, reversing these steps would leave no tab white.
     */
    public final void highlightTab(TextView textView) {
        ((TextView) findViewById(R.id.tvSizes)).setBackgroundColor(Color.parseColor("#00000000"));
        ((TextView) findViewById(R.id.tvColor)).setBackgroundColor(Color.parseColor("#00000000"));
        ((TextView) findViewById(R.id.tvDesign)).setBackgroundColor(Color.parseColor("#00000000"));
        ((TextView) findViewById(R.id.tvSleeve)).setBackgroundColor(Color.parseColor("#00000000"));
        ((TextView) findViewById(R.id.tvCollar)).setBackgroundColor(Color.parseColor("#00000000"));
        textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Narrows tshirts in stages, sizes first and then color, category, collar and sleeve, each
     * stage reading only the previous stage's output. Unlike sizes, an attribute stage with no
     * selected option keeps nothing, which empties every later stage and shows the no-record
     * panel. Example: with every option selected except all collar options, byCollar and newList
     * both end up empty.
     */
    public final void applyFilters() {
        // The LinkedHashSet keeps a t-shirt found under several selected sizes only once while
        // preserving first-found order, with sizes visited from XXS to 2XL.
        LinkedHashSet<TshirtMasterDataRes> sized = new LinkedHashSet<>();

        // A t-shirt stays when it has stock in any selected size; with no size selected, sizes
        // narrow nothing (every offered size has stock in some t-shirt)
        if (sizeFilters.contains(new FilterPojo("XXS", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.getXXS() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        // Each contains check goes through FilterPojo's equals against a freshly built selected
        // entry, so a size counts as chosen only when the list holds an entry equal to it.
        if (sizeFilters.contains(new FilterPojo("XS", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.getXS() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        if (sizeFilters.contains(new FilterPojo("S", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.getS() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        if (sizeFilters.contains(new FilterPojo("M", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.getM() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        if (sizeFilters.contains(new FilterPojo("L", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.getL() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        if (sizeFilters.contains(new FilterPojo("XL", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.getXL() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        if (sizeFilters.contains(new FilterPojo("2XL", true))) {
            ArrayList<TshirtMasterDataRes> filtered = new ArrayList<>();
            for (TshirtMasterDataRes tshirt : tshirts) {
                if (tshirt.get_2XL() > 0) {
                    filtered.add(tshirt);
                }
            }
            sized.addAll(filtered);
        }
        // Example: A has M stock 3 and no XS, B has XS stock 2 and no M; with XS and M selected
        // the XS pass adds B and the M pass adds A, so temp is [B, A], while with no size selected
        // temp holds all of tshirts in loaded order.
        ArrayList<TshirtMasterDataRes> temp = new ArrayList<>(sized.isEmpty() ? tshirts : sized);

        // Each attribute stage keeps only the items matching one of its selected values
        ArrayList<TshirtMasterDataRes> byColor = new ArrayList<>();
        // Selected options are gathered first and each is then matched against every item in temp,
        // so byColor is grouped by option order rather than by original list order.
        ArrayList<FilterPojo> selectedColors = new ArrayList<>();
        for (FilterPojo filter : colorFilters) {
            if (filter.isSelected()) {
                selectedColors.add(filter);
            }
        }
        for (FilterPojo filter : selectedColors) {
            for (TshirtMasterDataRes tshirt : temp) {
                // Values are compared as strings, matching how populateFilters built the option
                // texts.
                if (Objects.equals(String.valueOf(tshirt.getColor()), filter.getFilter())) {
                    byColor.add(tshirt);
                }
            }
        }

        ArrayList<TshirtMasterDataRes> byCategory = new ArrayList<>();
        ArrayList<FilterPojo> selectedCategories = new ArrayList<>();
        for (FilterPojo filter : categoryFilters) {
            if (filter.isSelected()) {
                selectedCategories.add(filter);
            }
        }
        for (FilterPojo filter : selectedCategories) {
            // Reads byColor rather than temp, so this stage only narrows what the color stage
            // kept; the collar and sleeve stages chain the same way.
            for (TshirtMasterDataRes tshirt : byColor) {
                if (Objects.equals(String.valueOf(tshirt.getCategory()), filter.getFilter())) {
                    byCategory.add(tshirt);
                }
            }
        }

        ArrayList<TshirtMasterDataRes> byCollar = new ArrayList<>();
        ArrayList<FilterPojo> selectedCollars = new ArrayList<>();
        for (FilterPojo filter : collarFilters) {
            if (filter.isSelected()) {
                selectedCollars.add(filter);
            }
        }
        for (FilterPojo filter : selectedCollars) {
            for (TshirtMasterDataRes tshirt : byCategory) {
                if (Objects.equals(String.valueOf(tshirt.getCollartype()), filter.getFilter())) {
                    byCollar.add(tshirt);
                }
            }
        }

        ArrayList<TshirtMasterDataRes> newList = new ArrayList<>();
        ArrayList<FilterPojo> selectedSleeves = new ArrayList<>();
        for (FilterPojo filter : sleeveFilters) {
            if (filter.isSelected()) {
                selectedSleeves.add(filter);
            }
        }
        for (FilterPojo filter : selectedSleeves) {
            for (TshirtMasterDataRes tshirt : byCollar) {
                if (Objects.equals(String.valueOf(tshirt.getSleevType()), filter.getFilter())) {
                    newList.add(tshirt);
                }
            }
        }

        // The no-record panel follows the final list, yet the grid still receives an adapter below
        // even when that list is empty.
        if (newList.size() > 0) {
            ((LinearLayout) findViewById(R.id.llNoRecordFound)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) findViewById(R.id.llNoRecordFound)).setVisibility(View.VISIBLE);
        }
        // Kotlin's sortWith on a mutable list is stable, so t-shirts with equal stock keep their
        // filter-stage order, with the lowest stock first.
        CollectionsKt.sortWith(newList, new StockComparator<TshirtMasterDataRes>());

        TshirtListAdapter adapter = new TshirtListAdapter(newList, this);
        // Each pass replaces the adapter, and the click listener receives the same already-sorted
        // newList, so an adapter position indexes the matching t-shirt.
        adapter.itemClickListener = new TshirtClickListener(newList, this);
        ((RecyclerView) findViewById(R.id.rvTshirt)).setAdapter(adapter);
    }
}

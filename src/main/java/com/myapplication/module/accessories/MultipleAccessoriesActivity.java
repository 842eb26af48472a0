/*
 * Takes one accessory group, passed as JSON in the "accessoriesPojo" extra, and splits it into one
 * accessory per product. Those accessories are sorted by rank and shown in a grid whose column
 * count comes from the "casecover" preferences. Tapping a product serialises it back to JSON and
 * opens AccessoriesDetailActivity under the same extra key. The loading animation is hidden
 * because all data arrives with the intent, not from a request.
 */
package com.myapplication.module.accessories;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.pojos.AccessoriesPojo;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import app.cover2.ActivityClickListener;

import accessories.AccessoriesAdapter;
import accessories.ActionClickListener;

public final class MultipleAccessoriesActivity extends BaseActivity {
    public AccessoriesAdapter accessoriesAdapter;
    public List<AccessoriesPojo> accessoriesList = new ArrayList<>();

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobile_accessories);

        // A mutable box shared with the grid-toggle listener, so both refer to the same column
        // count.
        Ref.IntRef downLoader = new Ref.IntRef();

        SharedPreferences sharedPreferences=MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String strNum=sharedPreferences.getString("KEY_GRID_SIZE", "2");
        // A non-integer stored value throws here; the default gives two columns.
        downLoader.element = Integer.parseInt(strNum);

        ((ImageView)findViewById(R.id.ivGrid)).setOnClickListener(new ActionClickListener(downLoader, MultipleAccessoriesActivity.this));

        ((LottieAnimationView)findViewById(R.id.lottieLoading)).setVisibility( View.GONE);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));

        Intent intent=getIntent();
        // The extra must be present, since a null string parses to null and getCategory would then
        // fail.
        AccessoriesPojo accessoriesPojo = new Gson().fromJson(intent.getStringExtra("accessoriesPojo"), AccessoriesPojo.class);
        AccessoriesPojo accessoriesPojo1 = accessoriesPojo;
        ((TextView)findViewById(R.id.tvCategoryName)).setText(accessoriesPojo1.getCategory());

        int i = 0;
        // Each field holds the values of several items joined by "|||"
        List mProdIds = accessoriesPojo1.getId() == null ? null : StringsKt.split(accessoriesPojo1.getId(), new String[]{"|||"}, false, 0);
        List mProductNames = accessoriesPojo1.getName() == null ? null : StringsKt.split(accessoriesPojo1.getName(), new String[]{"|||"}, false, 0);
        List mPrices = accessoriesPojo1.getPrice() == null ? null : StringsKt.split(accessoriesPojo1.getPrice(), new String[]{"|||"}, false, 0);
        List mOfferPrices = accessoriesPojo1.getOfferprice() == null ? null : StringsKt.split(accessoriesPojo1.getOfferprice(), new String[]{"|||"}, false, 0);
        List mExtraShippings = accessoriesPojo1.getExtrashipping() == null ? null : StringsKt.split(accessoriesPojo1.getExtrashipping(), new String[]{"|||"}, false, 0);
        List mListingImages = accessoriesPojo1.getListingImage() == null ? null : StringsKt.split(accessoriesPojo1.getListingImage(), new String[]{"|||"}, false, 0);
        List mDetailImages = accessoriesPojo1.getDetailImages() == null ? null : StringsKt.split(accessoriesPojo1.getDetailImages(), new String[]{"|||"}, false, 0);
        List mShortDescriptions = accessoriesPojo1.getShortDesc() == null ? null : StringsKt.split(accessoriesPojo1.getShortDesc(), new String[]{"|||"}, false, 0);
        List mLongDescriptions = accessoriesPojo1.getLongDesc() == null ? null : StringsKt.split(accessoriesPojo1.getLongDesc(), new String[]{"|||"}, false, 0);
        List mRatings = accessoriesPojo1.getRating() == null ? null : StringsKt.split(accessoriesPojo1.getRating(), new String[]{"|||"}, false, 0);
        List mRatingCounts = accessoriesPojo1.getRatingCount() == null ? null : StringsKt.split(accessoriesPojo1.getRatingCount(), new String[]{"|||"}, false, 0);
        List mExtraDatas = accessoriesPojo1.getExtraData() == null ? null : StringsKt.split(accessoriesPojo1.getExtraData(), new String[]{"|||"}, false, 0);
        List mRanks = accessoriesPojo1.getRank() == null ? null : StringsKt.split(accessoriesPojo1.getRank(), new String[]{"|||"}, false, 0);
        List mStocks = accessoriesPojo1.getStock() == null ? null : StringsKt.split(accessoriesPojo1.getStock(), new String[]{"|||"}, false, 0);
        List mVariations = accessoriesPojo1.getVariation() == null ? null : StringsKt.split(accessoriesPojo1.getVariation(), new String[]{"|||"}, false, 0);

        // The price list alone sets the product count and is read without a null check, so the
        // group must carry prices. Every other non-null list needs at least that many entries, or
        // get(index) throws. For example, price "10|||20" yields two products, so a name of just
        // "A" would fail at index 1. Split keeps empty parts, so "a|||" gives "a" and "", and an
        // empty field still gives one entry.
        int size = mPrices.size();
        if (size > 0) {
            int index = i;
            // Runs once for each index from 0 to size minus 1, building one product from the same
            // position in every list.
            do {
                int next = index + 1;
                AccessoriesPojo model = new AccessoriesPojo();
                String mProdId1 = mProdIds == null ? null : (String) mProdIds.get(index);
                model.setId(mProdId1);
                String mProductName1 = mProductNames == null ? null : (String) mProductNames.get(index);
                model.setName(mProductName1);
                String mPrice1 = (String) mPrices.get(index);
                model.setPrice(mPrice1);
                String mOfferPrice1 = mOfferPrices == null ? null : (String) mOfferPrices.get(index);
                model.setOfferprice(mOfferPrice1);
                String mExtraShipping1 = mExtraShippings == null ? null : (String) mExtraShippings.get(index);
                model.setExtrashipping(mExtraShipping1);
                String mListingImage1 = mListingImages == null ? null : (String) mListingImages.get(index);
                model.setListingImage(mListingImage1);
                String mDetailImage1 = mDetailImages == null ? null : (String) mDetailImages.get(index);
                model.setDetailImages(mDetailImage1);
                String mShortDescription1 = mShortDescriptions == null ? null : (String) mShortDescriptions.get(index);
                model.setShortDesc(mShortDescription1);
                String mLongDescription1 = mLongDescriptions == null ? null : (String) mLongDescriptions.get(index);
                model.setLongDesc(mLongDescription1);
                String mRating1 = mRatings == null ? null : (String) mRatings.get(index);
                model.setRating(mRating1);
                String mRatingCount1 = mRatingCounts == null ? null : (String) mRatingCounts.get(index);
                model.setRatingCount(mRatingCount1);
                String mExtraData1 = mExtraDatas == null ? null : (String) mExtraDatas.get(index);
                model.setExtraData(mExtraData1);
                String mRank1 = mRanks == null ? null : (String) mRanks.get(index);
                model.setRank(mRank1);
                String mStock1 = mStocks == null ? null : (String) mStocks.get(index);
                model.setStock(mStock1);
                // Each split product is marked as not multiple, and takes the group's category
                // name and image.
                model.setMultiple("false");
                model.setCatImg(accessoriesPojo1.getCatImg());
                model.setCategory(accessoriesPojo1.getCategory());
                String mVariation1 = mVariations == null ? null : (String) mVariations.get(index);
                model.setVariation(mVariation1);
                accessoriesList.add(model);
                // Stops after the last index, so the loop body runs exactly size times.
                if (next >= size) {
                    break;
                }
                index = next;
            } while (true);
        }

        if (accessoriesList.size() > 1) {
            List<AccessoriesPojo> list = accessoriesList;
            RankComparator rankComparator = new RankComparator<>();

            if (list.size() > 1) {
                // RankComparator puts numeric ranks first, highest first, so ranks "3", "10" and
                // "x" sort as 10, 3, x. Collections.sort is stable, so equal ranks keep their
                // split order.
                Collections.sort(list, rankComparator);
            }
        }


        ((RecyclerView)findViewById(R.id.rvAccessories)).setLayoutManager(new GridLayoutManager(this, downLoader.element));

        // The adapter gets this same list, so the sorted order is what is shown. A click position
        // therefore indexes accessoriesList directly, and the cast holds because the field was
        // created as an ArrayList.
        this.accessoriesAdapter = new AccessoriesAdapter(this, (ArrayList) this.accessoriesList);

        RecyclerView rvAccessories = (RecyclerView) findViewById(R.id.rvAccessories);
        AccessoriesAdapter accessoriesAdapter = this.accessoriesAdapter;

        rvAccessories.setAdapter(accessoriesAdapter);

        accessoriesAdapter.listener = new AccessoriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped product goes to the detail screen as JSON under the same key this
                // screen reads.
                String str = new Gson().toJson((AccessoriesPojo) MultipleAccessoriesActivity.this.accessoriesList.get(position));


                Intent intent = new Intent(MultipleAccessoriesActivity.this, AccessoriesDetailActivity.class);
                intent.putExtra("accessoriesPojo", str);
                MultipleAccessoriesActivity.this.startActivity(intent);
            }
        };
    }
}

/*
 * Lists accessories in a full-screen grid whose column count is read from the stored KEY_GRID_SIZE
 * value, defaulting to 2. If a home banner name is stored, it becomes the heading and items are
 * requested by that type. Otherwise the stored story JSON is parsed, and its name and query drive
 * the heading and request. Results go to an AccessoriesLoadObserver given this activity and a 0
 * for the banner path or 1 for the story path. The loading animation is made visible before the
 * request.
 */
package com.myapplication.module.accessories;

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
import com.myapplication.pojos.Story;

import base.BaseActivity;

import java.lang.reflect.Type;

import app.cover2.ActivityClickListener;
import app.cover2.CoverPrefs;

import accessories.AccessoriesAdapter;
import accessories.AccessoriesLoadObserver;
import accessories.ActionClickListener;

import app.network.ShopRepository;

public final class AccessoriesActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    public AccessoriesAdapter accessoriesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobile_accessories);


        ((ImageView)findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));

        // The column count lives in a mutable box passed to the grid-toggle listener, so both hold
        // the same reference rather than a copy.
        Ref.IntRef downLoader = new Ref.IntRef();
        // A stored value that is not an integer makes parseInt throw; the default "2" gives two
        // columns.
        downLoader.element = Integer.parseInt(CoverPrefs.companion.getString2("KEY_GRID_SIZE", "2"));


        ((ImageView)findViewById(R.id.ivGrid)).setOnClickListener(new ActionClickListener(downLoader, AccessoriesActivity.this));

        ((RecyclerView)findViewById(R.id.rvAccessories)).setLayoutManager(new GridLayoutManager(this, downLoader.element));
        ((LottieAnimationView)findViewById(R.id.lottieLoading)).setVisibility(View.VISIBLE);

        // The empty default means no banner was chosen, so the stored story decides what is
        // loaded.
        if (CoverPrefs.companion.getString2("KEY_SELECTED_ACCESSORIES_HOME_BANNER", "").length() > 0) {
            ((TextView)findViewById(R.id.tvCategoryName)).setText(CoverPrefs.companion.getString2("KEY_SELECTED_ACCESSORIES_HOME_BANNER", ""));

            ShopRepository shopRepository = ShopRepository.getInstance();
            // The request path is the endpoint followed by the banner name as its type parameter,
            // and observing with this activity as owner ties the callbacks to its lifecycle.
            ShopRepository.getInstance().getAccessories("GetMarketPlaceItemsDP.php?type=" + CoverPrefs.companion.getString2("KEY_SELECTED_ACCESSORIES_HOME_BANNER", ""))
                    .observe(this, new AccessoriesLoadObserver(this, 0));
        } else {
            // A TypeToken subclass carries the Story type to Gson.
            Type type = new StoryTypeToken().getType();
            Gson gson = new Gson();

            // This path requires story JSON to be stored whenever no banner name is.
            Story story = gson.fromJson(CoverPrefs.companion.getString2("KEY_SELECTED_ACCESSORIES_HOME_STORY", ""), type);
            ((TextView)findViewById(R.id.tvCategoryName)).setText(story.getName());

            ShopRepository shopRepository2 = ShopRepository.getInstance();
            ShopRepository.getInstance().getAccessories("GetMarketPlaceItemForStoryView.php?q=" + story.getQ())
                    .observe(this, new AccessoriesLoadObserver(this, 1));
        }
    }

    /**
     * Returns the field as is; onCreate here never assigns it, so it stays null unless set through
     * the public field.
     */
    public final AccessoriesAdapter getAccessoriesAdapter() {
        return this.accessoriesAdapter;
    }
}

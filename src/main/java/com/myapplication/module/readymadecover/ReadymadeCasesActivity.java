/*
 * Shows the ready-made covers for the selected phone model in a two-column grid. The model name,
 * the banner image name and the cover list all come from CoverPrefs, and the list is stored as
 * JSON that is parsed with CaseListTypeToken. One list instance goes to both the adapter and
 * CaseClickListener, so tapped positions map to the shown items. The back button and the customize
 * banner share CoverActionListener, told apart by the action numbers 0 and 1.
 */
package com.myapplication.module.readymadecover;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.ViewUpdateTask;
import app.cover.CoverActionListener;
import app.cover.ReadymadeCoverAdapter;
import app.cover2.CoverPrefs;
import app.cover2.GridSpacingDecoration;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.ReadymadeCoverPojo;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

public final class ReadymadeCasesActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_CASES;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_readymade_cases);

        ((TextView) findViewById(R.id.tvModelName)).setText(
                CoverPrefs.Companion.getString2("KEY_SELECTED_COMAPNY_MODEL", "")
        );

        ((ImageView) findViewById(R.id.ivBack))
                .setOnClickListener(new CoverActionListener(this, 0));

        // When the model has only ready-made covers, the customize banner is hidden, but Glide
        // still loads into it below.
        if (CoverPrefs.Companion.getBoolean2("KEY_SELECTED_COMAPNY_MODEL_HAS_ONLY_READYMADE", false)) {
            ((ImageView) findViewById(R.id.ivGotoCustumized)).setVisibility(View.GONE);
        }

        com.bumptech.glide.Glide.with(this)
                .load(CipherClient.getDomain() + "WebServices/MobileApp/BannerImages/" +
                        CoverPrefs.Companion.getString2("KEY_CUSTOM_COVER_BANNER", ""))
                .placeholder(R.drawable.custom_cover_inside)
                .centerCrop()
                .into((ImageView) findViewById(R.id.ivGotoCustumized));

        ((RecyclerView) findViewById(R.id.rvReadymadeCover))
                .setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.rvReadymadeCover))
                .addItemDecoration(new GridSpacingDecoration(2, 30, true));
        ((RecyclerView) findViewById(R.id.rvReadymadeCover)).post(new ViewUpdateTask(this));

        ((ImageView) findViewById(R.id.ivGotoCustumized)).setOnClickListener(
                new CoverActionListener(this, 1)
        );

        // A TypeToken subclass is needed because a plain List.class loses the element type, and
        // Gson would then build maps instead of ReadymadeCoverPojo objects.
        final Type listType = new CaseListTypeToken().getType();
        final List<ReadymadeCoverPojo> arrReadymadeCases = (List<ReadymadeCoverPojo>)
                new Gson().fromJson(
                        CoverPrefs.Companion.getString2("KEY_READYMADE_CASE", ""),
                        listType
                );

        final ReadymadeCoverAdapter adapter = new ReadymadeCoverAdapter(arrReadymadeCases, this);
        adapter.listener = new CaseClickListener(arrReadymadeCases, this);
        ((RecyclerView) findViewById(R.id.rvReadymadeCover)).setAdapter(adapter);
    }

    static {
        REQUEST_CODE_CASES = 0;
    }
}

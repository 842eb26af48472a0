/*
 * Shows one readymade case and puts it in the cart. onCreate parses the case from the intent and
 * splits its comma-separated picture names into images for the slider. It then fills the price and
 * rating views and hands the back, see-more and add-to-cart clicks to CoverDetailClickListener
 * kinds 0 to 2. proceedAfterLogin posts the case to the AddToCart service for the first stored
 * profile and opens the cart only on the exact success body. onActivityResult calls it when a
 * login requested as 5433 comes back successful with the logged-in flag set.
 */
package com.myapplication.module.readymadecover;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.pojos.MyProfileRes;
import com.myapplication.pojos.ReadymadeCoverPojo;
import com.myapplication.pojos.ServerPojo;

import java.util.ArrayList;
import java.util.List;

import accessories.ImagePagerAdapter;
import app.background.ViewUpdateTask;
import app.cover.CoverDetailClickListener;
import app.cover2.CoverPrefs;
import app.network.RetrofitClient;
import app.tshirt.ProfileListType;
import base.BaseActivity;
import me.relex.circleindicator.CircleIndicator;
import net.idik.lib.cipher.so.CipherClient;
import androidx.lifecycle.MutableLiveData;

import app.network.EditAddressCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A readymade case (extra "CoverDetailPojo"): its pictures, price and ratings; Add to cart
 * (once logged in) puts it in the cart as MP_COVER, priced and stock-checked from marketPlaceData.
 */
public final class ReadymadeCoverDetailActivity extends BaseActivity {

    public ReadymadeCoverPojo cover;
    public ProgressDialog progressDialog;
    /** The case's pictures, the first of which goes to the cart. */
    public final ArrayList<String> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tshirt_detail);
        ((TextView) findViewById(R.id.tvHeader)).setText(R.string.cover_details);
        // The extra must hold the JSON of a ReadymadeCoverPojo, because every view below reads
        // from it.
        cover = new Gson().fromJson(getIntent().getStringExtra("CoverDetailPojo"), ReadymadeCoverPojo.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        // The dialog can't be cancelled by back, so it stays up until the upload's answer
        // dismisses it.
        progressDialog.setCancelable(false);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new CoverDetailClickListener(this, 0));
        // Example: "a.jpg, b.jpg" becomes "a.jpg" and "b.jpg". A string with no comma still yields
        // one entry, so images is never empty after this loop, and proceedAfterLogin relies on
        // that when it reads images.get(0).
        for (String name : String.valueOf(cover.getImg()).split(",")) {
            images.add(name.trim());
        }
        ViewPager slider = findViewById(R.id.imageSlider);
        slider.setAdapter(new ImagePagerAdapter(this, images, 1));
        ((CircleIndicator) findViewById(R.id.indicator)).setViewPager(slider);
        ((TextView) findViewById(R.id.tvTitle)).setText(cover.getModel());
        ((TextView) findViewById(R.id.tvShortDes)).setText(cover.getCompany() + " " + cover.getModel() + " " + cover.getType());
        ((TextView) findViewById(R.id.tvPrice)).setText("₹" + cover.getPrice());
        TextView offerPrice = findViewById(R.id.tvOfferPrice);
        // The strike-through flag is ORed into the existing flags, which keeps the view's other
        // paint flags.
        offerPrice.setPaintFlags(offerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        offerPrice.setText("₹349"); // the struck-through price of every case, as the cases grid (ReadymadeCoverAdapter) shows it
        ((TextView) findViewById(R.id.tvRating)).setText(cover.getRating());
        ((TextView) findViewById(R.id.tvTotalRating)).setText(cover.getRatingCount() + " ratings");
        ((TextView) findViewById(R.id.tvRatingOutOfFive)).setText(cover.getRating() + " out of 5");
        ((TextView) findViewById(R.id.tvCustomerRating)).setText(cover.getRatingCount() + " customer ratings");
        // The rating is text. If it doesn't parse as a float, the exception is caught and the bar
        // keeps its default value, while the text views above still show the raw value.
        try {
            ((RatingBar) findViewById(R.id.ratingBar)).setRating(Float.parseFloat(cover.getRating()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A case has no description of its own: the description part stays hidden.
        findViewById(R.id.tvDesTitle).setVisibility(View.GONE);
        findViewById(R.id.tvDes).setVisibility(View.GONE);
        findViewById(R.id.tvDes).post(new ViewUpdateTask(this));
        ((TextView) findViewById(R.id.tvSeeMore)).setOnClickListener(new CoverDetailClickListener(this, 1));
        ((CardView) findViewById(R.id.btnAddToCart)).setOnClickListener(new CoverDetailClickListener(this, 2));
    }

    /** Sends one case to the cart for the first stored profile. */
    public final void proceedAfterLogin() {
        // The dialog is shown before the request and dismissed in the observer, whatever the
        // answer is.
        progressDialog.show();
        // USER_DATA holds a JSON list of profiles, and the first entry's number and name identify
        // the buyer. This needs at least one stored profile.
        List<MyProfileRes> users = new Gson().fromJson(CoverPrefs.Companion.getString2("USER_DATA", ""), new ProfileListType().getType());
        // The product part is JSON holding the model as name, the case price as offer price, and
        // the case id.
        ServerPojo item = new ServerPojo();
        item.setName(cover.getModel());
        item.setOfferprice(cover.getPrice());
        item.setProductID(cover.getId());
        MediaType text = MediaType.parse("text/plain");
        // EditAddressCallback delivers the response body through this LiveData, and that body is
        // observed below.
        MutableLiveData<String> answer = new MutableLiveData<>();
        // Seven text parts in a fixed order: phone number, user name, product type "MP_COVER",
        // title "<model> Case", the first picture's name, the product JSON, and "1".
        RetrofitClient.getInstance().getService().uploadCustomCover(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php",
                        RequestBody.create(String.valueOf(users.get(0).getNumber()), text),
                        RequestBody.create(String.valueOf(users.get(0).getName()), text),
                        RequestBody.create("MP_COVER", text),
                        RequestBody.create(cover.getModel() + " Case", text),
                        RequestBody.create(images.get(0), text),
                        RequestBody.create(new Gson().toJson(item), text),
                        RequestBody.create("1", text))
                .enqueue(new EditAddressCallback(answer));
        // The observer is bound to this activity's lifecycle, so it gets the answer only while the
        // activity is started and is removed when the activity is destroyed.
        answer.observe(this, body -> {
            progressDialog.dismiss();
            // Only this exact body counts as success; any other text, or null, shows the error
            // toast.
            if ("{\"Message\":\"Upload succed\"}".equals(body)) {
                // The stored cart items are emptied before the cart screen opens.
                CoverPrefs.Companion.putString("KEY_CART_ITEMS", "");
                startActivity(new Intent(ReadymadeCoverDetailActivity.this, CartActivityNew.class));
            } else {
                Toast.makeText(ReadymadeCoverDetailActivity.this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here super runs first, before the login check.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the login: go on with the add to cart once logged in.
        if (requestCode == 5433 && resultCode == RESULT_OK && "SUCCESS".equals(data == null ? null : data.getStringExtra("MESSAGE"))
                && CoverPrefs.Companion.getBoolean2("IS_LOGGED_IN2", false)) {
            proceedAfterLogin();
        }
    }
}

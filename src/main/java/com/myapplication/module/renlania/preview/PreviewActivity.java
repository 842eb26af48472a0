/*
 * Shows a preview of the user's photo over the phone-model mockup and sends it to the cart
 * service. The photo path and the chosen model are read from the "casecover" preferences.
 * uploadToCart captures the composed frame to a new file. It posts that file and the compressed
 * original as a multipart order, then opens the cart on an exact success reply. A user who is not
 * logged in is sent to login first, and onActivityResult restarts the upload when login reports
 * success. The one progressDialog is shared by showProgress, dismissProgress and every upload
 * outcome.
 */
package com.myapplication.module.renlania.preview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.pojos.MyProfileRes;

import base.BaseActivity;

import app.network.RetrofitClient;
import network.ImageFileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.dispatch.PrefsWriter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import listeners.PreviewClickListener;

import net.idik.lib.cipher.so.CipherClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.cover2.AppUtils;
import app.cover2.CoverPrefs;

public final class PreviewActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this
        // order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview);

        // A missing path falls back to "", and Glide gets an empty source, so the raw photo view
        // stays blank rather than crashing.
        Glide.with(this).load(MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE).getString("KEY_COMPRESSED_FILE_PATH", "")).into((ImageView) findViewById(R.id.frameRawPhoto));
        // The mockup URL is the common domain, then "PreviewMockup/", then the saved model name,
        // then ".png". A model saved as M gives domain + "PreviewMockup/M.png".
        Glide.with(PreviewActivity.this).load(String.valueOf(CipherClient.getDomainCommon()) + "PreviewMockup/" + MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE).getString("KEY_SELECTED_COMAPNY_MODEL", "") + ".png").into((ImageView) findViewById(R.id.ivCover));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new PreviewClickListener(this, 0));
        ((ImageView) findViewById(R.id.btnProceed)).setOnClickListener(new PreviewClickListener(this, 1));
        ((CardView) findViewById(R.id.btnPlaceOrders)).setOnClickListener(new PreviewClickListener(this, 2));

        // The spinner is built once here and is not cancelable by back or outside touches, so it
        // stays up until one of the upload paths calls dismissProgress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the spinner only if it is not already up, so repeated calls do not stack. It then sets
     * the fullscreen flag on the dialog's own window so the status bar stays hidden. A failure
     * there is only printed.
     */
    public final void showProgress() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
                try {
                    progressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Static and given the activity, so the anonymous callbacks can pass PreviewActivity.this; it
     * does nothing when the dialog is already closed.
     */
    public static final void dismissProgress(final PreviewActivity previewActivity) {
        if (previewActivity.progressDialog != null) {
            if (previewActivity.progressDialog.isShowing()) {
                previewActivity.progressDialog.dismiss();
            }
        }
    }

    /**
     * Callers show the spinner first; every outcome here, synchronous or from the callback,
     * dismisses it.
     */
    public final void uploadToCart() {
        try {
            // The TypeToken subclass keeps the generic element type at runtime, which Gson needs
            // to build MyProfileRes items instead of raw maps.
            final Type type = new ProfileListType().getType();
            final Gson gson = new Gson();
            final CoverPrefs.Companion prefs = CoverPrefs.Companion;
            // USER_DATA must hold a JSON list with at least one profile. Gson returns null for "",
            // and list.get(0) then throws into the catch below, which prints it, closes the spinner
            // and tells the user, so nothing is sent.
            final List<MyProfileRes> list = gson.fromJson(prefs.getString("USER_DATA", ""), type);


            // The capture of the on-screen frame, photo and overlays as laid out, becomes the
            // second image part.
            final File file = ImageFileUtils.createImageFile();
            ImageFileUtils.saveBitmap(file, ((CustomFrameLayout)findViewById(R.id.frame)).captureBitmap(), true);
            // The compressed original is sent as "user_image", and the captured composite as
            // "user_image2".
            final RequestBody description = RequestBody.create(MediaType.parse("image/*"), new File(prefs.getString("KEY_COMPRESSED_FILE_PATH", "")));
            final MultipartBody.Part part = MultipartBody.Part.createFormData("user_image", new File(prefs.getString("KEY_COMPRESSED_FILE_PATH", "")).getName(), description);
            final RequestBody description2 = RequestBody.create(MediaType.parse("image/*"), file);
            final MultipartBody.Part part2 = MultipartBody.Part.createFormData("user_image2", file.getName(),description2);
            // Only the first profile in the list is used, and String.valueOf turns a null name or
            // number into the text "null" instead of throwing.
            final RequestBody name = RequestBody.create(String.valueOf(list.get(0).getName()), MediaType.parse("text/plain"));
            final RequestBody mobile = RequestBody.create(String.valueOf(list.get(0).getNumber()), MediaType.parse("text/plain"));
            final RequestBody brand = RequestBody.create("MobileCover", MediaType.parse("text/plain"));
            final RequestBody deviceName = RequestBody.create(prefs.getString("KEY_SELECTED_COMAPNY_MODEL", ""), MediaType.parse("text/plain"));
            // The order always carries the fixed text "1" and brand "MobileCover". Note that the
            // service call takes mobile before name.
            final RequestBody number = RequestBody.create("1", MediaType.parse("text/plain"));
            // enqueue returns at once, and the spinner stays up until onResponse or onFailure
            // runs.
            RetrofitClient.getInstance().getService().uploadCoverOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", part, part2, mobile, name, brand, deviceName, number).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // body stays null if the response or its body is null, for example on a
                        // non-2xx reply, which sends it to the error branch.
                        CharSequence body = null;
                        if (response != null) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                body = responseBody.string();
                            }
                        }
                        // Success needs the reply text to match this exact JSON byte for byte; any
                        // other wording or spacing counts as failure.
                        if (body != null && body.length() != 0 && body.equals("{\"Message\":\"Upload succed\"}")) {
                            PrefsWriter.write("KEY_CART_ITEMS", "key", "", "value", "casecover", Context.MODE_PRIVATE,
                                    "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_CART_ITEMS", "");
                            PreviewActivity.dismissProgress(PreviewActivity.this);
                            // The spinner is closed before leaving, and finish drops the preview,
                            // so pressing back in the cart does not return here.
                            PreviewActivity.this.startActivity(new Intent(PreviewActivity.this, CartActivityNew.class));
                            PreviewActivity.this.finish();
                        }
                        else {
                            PreviewActivity.dismissProgress(PreviewActivity.this);
                            Toast.makeText(PreviewActivity.this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Throwable thrown) {
                        // responseBody.string() can throw an IOException; it is rethrown unchanged
                        // out of the callback instead of being reported to the user.
                        throw rethrow(thrown);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network errors land here; the user gets the same message as a rejected
                    // upload.
                    PreviewActivity.dismissProgress(PreviewActivity.this);
                    Toast.makeText(PreviewActivity.this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
                }

                // Rethrows any exception, checked ones included, unchanged
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        } catch(Exception e){
            // This catches failures before the request is queued, such as an empty or unparsable
            // USER_DATA, an empty profile list, or a failed file save.
            e.printStackTrace();
            PreviewActivity.dismissProgress(this);
            Toast.makeText(this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // String.valueOf turns missing data or a missing extra into "null", so only an exact
        // "SUCCESS" from the login screen started with code 5433 continues.
        if (resultCode == Activity.RESULT_OK && requestCode == 5433 && String.valueOf(data == null ? null : data.getStringExtra("MESSAGE")).equals("SUCCESS")) {
            // The login flag is checked again, and if it is false after a reported success,
            // nothing happens.
            if (MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE).getBoolean("IS_LOGGED_IN2", false)) {
                this.showProgress();
                this.uploadToCart();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The message is the model_confirmation text, a space, and the selected model name.
     */
    public final void showConfirmationDialog() {
        // mask 64 leaves the boolean flag at its default value
        AppUtils.AppHelper.showAlertDialogDefaults(AppUtils.helper, this, this.getResources().getString(R.string.confirm), this.getString(R.string.model_confirmation) + " " + MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE).getString("KEY_SELECTED_COMAPNY_MODEL", ""), this.getString(R.string.model_confirmation_yes), this.getString(R.string.model_confirmation_no), new AppUtils.AppHelper.DialogCallback() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // The negative button starts the order. A logged-in user uploads at once.
                // Otherwise login is opened with request code 5433, and onActivityResult resumes
                // the upload from its result.
                if (MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE).getBoolean("IS_LOGGED_IN2", false)) {
                    PreviewActivity.this.showProgress();
                    PreviewActivity.this.uploadToCart();
                }
                else {
                    PreviewActivity.this.startActivityForResult(new Intent(PreviewActivity.this, LoginRegisterNewActivity.class), 5433);
                }
            }
        }, false, 64);
    }
}

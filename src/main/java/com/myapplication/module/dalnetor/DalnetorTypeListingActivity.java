/*
 * Lists the price entries that apply to the model stored by the previous screen and posts a chosen
 * entry to the server cart. onCreate reads that model and the full price list from preferences and
 * keeps entries whose type appears in the model's comma-separated type field. It hands those
 * entries to DalnetorPricesAdapter. An add-to-cart tap records the entry in serverPojo, then posts
 * it at once if IS_LOGGED_IN2 is set or opens login with request 5433. onActivityResult resumes
 * the post after a successful login. The progress dialog built in onCreate is shown while posting
 * and hidden when the call reports back or the request cannot be built.
 */
package com.myapplication.module.dalnetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.pojos.MyProfileRes;
import com.myapplication.pojos.ServerPojo;
import com.myapplication.pojos.DalnetorPojo;
import com.myapplication.pojos.DalnetorPricesList;

import app.cover2.ActivityClickListener;

import app.dispatch.PrefsWriter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.dalnetor.listing.DalnetorPricesAdapter;

import net.idik.lib.cipher.so.CipherClient;

import app.network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.cover.ui.PrefsReader;

public final class DalnetorTypeListingActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate builds it, which is why showProgress and hideProgress check it
     * before use.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the entry most recently passed by the adapter, so the post can resume with it after
     * the login screen returns.
     */
    public ServerPojo serverPojo = new ServerPojo();

    /**
     * Shows the dialog with the please_wait string only when it exists and is not already showing,
     * so a second call during a post does nothing.
     */
    public static void showProgress(DalnetorTypeListingActivity activity, String msg, int mask) {
        String message;
        if ((mask & 1) != 0) {
            message = activity.getString(R.string.please_wait);
        } else {
            message = null;
        }
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            ProgressDialog dialog1 = activity.progressDialog;
            dialog1.setMessage(activity.getString(R.string.please_wait));
            ProgressDialog dialog2 = activity.progressDialog;
            dialog2.show();
            try {
                ProgressDialog dialog3 = activity.progressDialog;
                // The dialog's own window is switched to full screen to match the activity. Any
                // failure here is only logged and the dialog stays up.
                Window window = dialog3.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 5433) {
                // String.valueOf turns a missing intent or extra into "null", which fails the
                // "SUCCESS" comparison, so no post happens.
                String result = String.valueOf(data == null ? null : data.getStringExtra("MESSAGE"));
                if (Objects.equals(result, "SUCCESS")) {
                    SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    // The login flag is checked again, so a success message without a stored login
                    // still posts nothing.
                    if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                        ServerPojo it = serverPojo;
                        addToCart(it);
                    }
                }
            }
        }
        // super is called on every path so results meant for other request codes still reach the
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dalnetor_type_listing);
        progressDialog = new ProgressDialog(this);
        ProgressDialog progressDialog = this.progressDialog;
        progressDialog.setMessage(getString(R.string.please_wait));
        ProgressDialog progressDialog2 = this.progressDialog;
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        progressDialog2.setProgressStyle(0);
        ProgressDialog progressDialog3 = this.progressDialog;
        // The dialog cannot be dismissed by back or by an outside touch, so the screen stays
        // blocked until hideProgress runs.
        progressDialog3.setCancelable(false);
        ProgressDialog progressDialog4 = this.progressDialog;
        progressDialog4.setCanceledOnTouchOutside(false);

        View ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new ActivityClickListener(this));
        Type typePojoType = new PojoType().getType();
        Gson gson = new Gson();
        // Reads the model stored by DalnetorModelListingActivity; both the title and the type filter
        // come from it.
        DalnetorPojo dalnetorPojo = (DalnetorPojo) gson.fromJson(
                PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_SELECTED_COMAPNY_MODEL_FOR_DALNETOR", ""),
                typePojoType);
        ((TextView) findViewById(R.id.tvTitle)).setText(dalnetorPojo.getModel());

        Type typeData = new PricesListType().getType();
        Gson gson1 = new Gson();
        Iterable<DalnetorPricesList> prices;
        final List<DalnetorPricesList> arrDalnetorPricesList = (List<DalnetorPricesList>) gson1.fromJson(
                PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_DALNETOR_PRICE_LIST", ""),
                typeData);
        String type = dalnetorPojo.getType();
        // Kotlin split with limit 0 returns every part and trims nothing. "2,5" gives "2" and "5",
        // but "2, 5" gives "2" and " 5".
        List<String> types = StringsKt.split(type, new String[]{","}, false, 0);
        final ArrayList<DalnetorPricesList> arrTypeWisePricesList = new ArrayList<>();
        prices = arrDalnetorPricesList;
        Collection<DalnetorPricesList> filtered = arrTypeWisePricesList;
        // Keep only the prices whose type is listed for the selected model
        for (DalnetorPricesList it2 : prices) {
            // The entry's type is compared as text. If the model type is "2,5" and entries have
            // types 2, 3 and 5, only 2 and 5 are kept, in list order.
            if (types.contains(String.valueOf(it2.getType()))) {
                filtered.add(it2);
            }
        }
        ((RecyclerView) findViewById(R.id.rvDalnetor)).setAdapter(new DalnetorPricesAdapter(this, dalnetorPojo, arrTypeWisePricesList, new DalnetorPricesAdapter.OnAddToCartListener() {
            @Override
            public void onAddToCart(ServerPojo it) {
                // The entry is saved before the login check, so the resumed post in
                // onActivityResult sends this same entry.
                serverPojo = it;
                SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    ServerPojo serverPojo = DalnetorTypeListingActivity.this.serverPojo;
                    addToCart(serverPojo);
                } else {
                    // Request code 5433 must match the check in onActivityResult, or a finished
                    // login never triggers the post.
                    startActivityForResult(new Intent(DalnetorTypeListingActivity.this, LoginRegisterNewActivity.class), 5433);
                }
            }
        }));
    }

    /**
     * Posts the entry as text/plain multipart values built from the first stored profile and the
     * entry itself. It goes to AddToCart.php under the CipherClient domain. Only the exact success
     * body writes KEY_CART_ITEMS through PrefsWriter and opens the cart. Any other body or a
     * network failure shows a toast.
     */
    public final void addToCart(ServerPojo serverPojo) {
        try {
            // A mask of 1 takes the branch that loads the please_wait string.
            showProgress(this, null, 1);
            Type userData = new ProfileListType().getType();
            Gson gson = new Gson();
            SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            String allProfileRes = sharedPreferences.getString("USER_DATA", "");
            // Missing or empty USER_DATA leaves no first profile, and the resulting exception
            // falls to the catch below, which hides the dialog and shows the toast.
            List arrProfileItem = (List) gson.fromJson(allProfileRes, userData);
            RequestBody create = RequestBody.Companion.create(String.valueOf(((MyProfileRes) arrProfileItem.get(0)).getName()), MediaType.Companion.parse("text/plain"));
            RequestBody create2 = RequestBody.Companion.create(String.valueOf(((MyProfileRes) arrProfileItem.get(0)).getNumber()), MediaType.Companion.parse("text/plain"));
            RequestBody create3 = RequestBody.Companion.create("Dalnetor", MediaType.Companion.parse("text/plain"));
            // The item label is the name with " Dalnetor" appended, so "Clear" becomes "Clear
            // Dalnetor".
            RequestBody create4 = RequestBody.Companion.create(serverPojo.getName() + " Dalnetor", MediaType.Companion.parse("text/plain"));
            RequestBody create5 = RequestBody.Companion.create("1", MediaType.Companion.parse("text/plain"));
            // The whole entry is sent as its Gson JSON text.
            RequestBody create6 = RequestBody.Companion.create(new Gson().toJson(serverPojo).toString(), MediaType.Companion.parse("text/plain"));
            RetrofitClient instance = RetrofitClient.getInstance();
            // Parts are positional: number, name, "Dalnetor", label, item JSON, then "1". Reordering
            // them changes what the server receives.
            Call<ResponseBody> postAddToCart = RetrofitClient.getInstance().getService().uploadTshirtOrder(
                    CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", create2, create, create3, create4,
                    create6, create5);
            // enqueue runs the call in the background. Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the dialog and toasts can be touched there.
            postAddToCart.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        boolean z = false;
                        String text = null;
                        if (response != null) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                text = body.string();
                            }
                        }
                        // z marks a missing or empty body, which always leads to the error toast.
                        if (text == null || text.length() == 0) {
                            z = true;
                        }
                        // Success is an exact text match, so any other wording or extra whitespace
                        // from the server counts as failure.
                        if (!z && Objects.equals(text, "{\"Message\":\"Upload succed\"}")) {
                            PrefsWriter.write("KEY_CART_ITEMS", "key", "", "value", "casecover", Context.MODE_PRIVATE,
                                    "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_CART_ITEMS", "");
                            hideProgress();
                            startActivity(new Intent(DalnetorTypeListingActivity.this, CartActivityNew.class));
                        } else {
                            hideProgress();
                            Context context = DalnetorTypeListingActivity.this;
                            Toast.makeText(context, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Throwable thrown) {
                        // Errors from reading the body, such as an IOException from string(),
                        // leave onResponse unchanged instead of being wrapped.
                        throw rethrow(thrown);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgress();
                    Context context = DalnetorTypeListingActivity.this;
                    Toast.makeText(context, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
                }

                // Rethrows checked exceptions unchanged without declaring them
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // T is erased at runtime, so this cast never fails and the original throwable
                    // is thrown as is.
                    throw (T) thrown;
                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, such as a missing profile. The dialog
            // opened above is closed here.
            e.printStackTrace();
            hideProgress();
            Toast.makeText(this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling this twice or before
     * showProgress does nothing.
     */
    public final void hideProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                ProgressDialog progressDialog2 = this.progressDialog;
                progressDialog2.dismiss();
            }

        }
    }

}

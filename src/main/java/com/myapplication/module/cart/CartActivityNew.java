/*
 * Runs a three-step checkout (cart, address, summary) inside one container, driven by stepIndex.
 * goToNextStep and onBackPressed move the index and the StepView, and updateStepView swaps in the
 * matching fragment. Network work follows one pattern: show the shared progress dialog, enqueue a
 * Retrofit call whose callback fills a MutableLiveData, then observe that LiveData with a
 * CartObserver or CallbackTask bound to this activity. Payment goes through Razorpay Checkout, and
 * the Paytm wallet is sent to a checksum request instead. On success the pop-socket flags are
 * cleared and OrderSuccessActivity opens, while placeOrder builds the order query from cart items,
 * the selected address and a transaction id.
 */
package com.myapplication.module.cart;

import app.background.CallbackTask;
import base.BaseActivity;
import app.cart.CartClickListener;
import app.cart.CartObserver;
import app.cart.ToastUtils;
import app.checkout.AddressFragment;
import app.checkout.CartFragment;
import app.checkout.SummaryFragment;
import app.order.OrderRequest;
import app.cover.ui.PrefsReader;
import app.cover2.AppUtils;
import app.cover2.CoverConfig;
import app.cover2.CoverPrefs;
import app.network.AddAddressCallback;
import app.network.ApiService;
import app.network.CartCallback;
import app.network.EditAddressCallback;
import app.network.PaytmChecksumCallback;
import app.network.RetrofitClient;
import app.network.ShopRepository;
import text.StringUtils;

import android.annotation.SuppressLint;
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

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.MyProfileRes;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultListener;
import com.shuhart.stepview.StepView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Implements Razorpay's PaymentResultListener and ExternalWalletListener so that Checkout reports
 * payment success, payment failure and the choice of an external wallet back to this activity.
 */
public final class CartActivityNew extends BaseActivity implements PaymentResultListener, ExternalWalletListener {
    public static final int CART_STEP = 0;
    /**
     * The current checkout step is 0 for cart, 1 for address and 2 for summary. This matches the
     * order of labels given to the StepView in onCreate and the branches of updateStepView.
     */
    public int stepIndex;
    /**
     * Order total before delivery; onExternalWalletSelected adds CoverConfig.deliveryCharge to it
     * to get the Paytm transaction amount.
     */
    public long orderAmount;
    public int totalQuantity;
    /**
     * Created in onCreate and shared by showProgress and dismissProgress, which both do nothing
     * while it is null.
     */
    public ProgressDialog progressDialog;

    /**
     * Shows the activity's dialog with the please-wait text. It does nothing when the dialog is
     * not created yet or is already showing, so overlapping requests reuse one dialog.
     */
    public static void showProgress(CartActivityNew activity, String msg, int flags) {
        if ((flags & 1) != 0) {
            msg = activity.getString(R.string.please_wait);
        }
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.setMessage(activity.getString(R.string.please_wait));
                dialog.show();
                try {
                    // The dialog has its own window, which would bring the status bar back over
                    // the fullscreen activity, so this flag hides it again. Any failure reaching
                    // that window is only logged.
                    Window window = dialog.getWindow();
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the container's fragment under the tag CurrentFragment. reverse picks the
     * slide3/slide4 pair used when stepping back, otherwise slide1/slide2, and no pop animations
     * are set.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack, boolean reverse) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        if (!reverse) {
            backStackRecord.setCustomAnimations(R.anim.slide1, R.anim.slide2, 0, 0);
        } else {
            backStackRecord.setCustomAnimations(R.anim.slide3, R.anim.slide4, 0, 0);
        }
        // replace swaps whatever is shown in the container
        backStackRecord.replace(R.id.container, fragment, "CurrentFragment");
        if (addToBackStack) {
            // This throws the same way FragmentTransaction.addToBackStack does when the
            // transaction forbids back stack entries. Every call in this class passes false, so
            // steps never go on the back stack and back navigation runs through onBackPressed.
            if (backStackRecord.isAddToBackStackAllowed()) {
                backStackRecord.addToBackStack(null);
            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
        }
        // commit only schedules the change, so the new fragment is not attached yet when this
        // method returns.
        backStackRecord.commit();
    }

    /**
     * Shows the fragment, title and add-address label for stepIndex, and an index outside 0 to 2
     * changes nothing. Only the address step shows the add-address label, whose click listener is
     * set in onCreate.
     */
    public final void updateStepView(boolean reverse) {
        int step = this.stepIndex;
        if (step != 0) {
            if (step != 1) {
                if (step == 2) {
                    showFragment(new SummaryFragment(), false, reverse);
                    ((TextView) findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.summary));
                    ((TextView) findViewById(R.id.tvAddAddressLabel)).setVisibility(View.GONE);
                }
            } else {
                showFragment(new AddressFragment(), false, reverse);
                ((TextView) findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.address));
                ((TextView) findViewById(R.id.tvAddAddressLabel)).setVisibility(View.VISIBLE);
            }
        } else {
            showFragment(new CartFragment(), false, reverse);
            ((TextView) findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.cart));
            ((TextView) findViewById(R.id.tvAddAddressLabel)).setVisibility(View.GONE);
        }
    }


    public final void placeOrder(String transactionId) {
        // The type token lets Gson build a list of MyProfileRes from the USER_DATA JSON string
        // read from preferences.
        Type type = new ProfileListTypeToken().getType();
        Gson gson = new Gson();
        List list = (List) gson.fromJson(PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()…ME, Context.MODE_PRIVATE)", "USER_DATA", ""), type);
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        // The selected position is stored as a string with default "0", so the first entry is used
        // when nothing was chosen. The value must parse as an int and must index into the parsed
        // list.
        String string = sharedPreferences.getString("KEY_LAST_SELCTED_ADDRESS_POSITION", "0");
        String addressID = ((MyProfileRes) list.get(Integer.parseInt(string))).getAddressID();
        String orderIds = "";
        Iterable<CartPojo> iterable = AppUtils.helper.getCartItems();
        if (iterable != null) {
            for (CartPojo pojo : iterable) {
                if (pojo.getOrderID() == null || !pojo.isInStock()) continue; // the local pop socket is sent as NordeVio=1; an item out of stock is not ordered
                StringBuilder sb = new StringBuilder(orderIds);
                sb.append(pojo.getOrderID());
                sb.append(',');
                orderIds = sb.toString();
            }
        }
        // Drops the trailing comma, so order IDs 12 and 15 give "12,15," and then "12,15". With no
        // orderable item the string stays empty.
        String orderIdList = orderIds.isEmpty() ? orderIds : orderIds.substring(0, orderIds.length() - 1);
        SharedPreferences sharedPreferences2 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("PlaceOrder&OrderID=");
        queryBuilder.append(orderIdList);
        queryBuilder.append("&TransactionID=");
        queryBuilder.append(transactionId);
        queryBuilder.append("&AddressID=");
        queryBuilder.append(addressID);
        queryBuilder.append('&');
        // Continuing the example with transaction pay1, address 7 and no pop socket, the query
        // reads PlaceOrder&OrderID=12,15&TransactionID=pay1&AddressID=7&NordeVio=0.
        queryBuilder.append(sharedPreferences2.getBoolean("KEY_IS_POP_SOCKET_ADDED", false) ? "NordeVio=1" : "NordeVio=0");
        String query = queryBuilder.toString();
        // The repository's LiveData is observed by a CallbackTask that holds this activity and the
        // query, and the observation is bound to this activity's lifecycle.
        ShopRepository.getInstance().updateCart(query).observe(this, new CallbackTask(this, query));
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. For request 1234, the address fields already saved under the
        // KEY_ preference names are sent to AddAddress.php as query parameters.
        if (resultCode == -1 && requestCode == 1234) {
            showProgress(this, null, 1);
            ShopRepository shopRepository = ShopRepository.getInstance();
            // The callback fills this LiveData, and it is observed even offline, in which case it
            // never receives a value.
            MutableLiveData liveData = new MutableLiveData<>();
            if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
                ApiService apiService = RetrofitClient.getInstance().getService();
                StringBuilder builder = new StringBuilder();
                builder.append(CipherClient.getDomain());
                builder.append("WebServices/MobileApp/AddAddress.php?Name=");
                builder.append(shopRepository.getPrefValue("KEY_NAME"));
                builder.append("&Number=");
                builder.append(shopRepository.getPrefValue("KEY_NUMBER"));
                builder.append("&AddressName=");
                builder.append(shopRepository.getPrefValue("KEY_ADDRESS_NAME"));
                builder.append("&AddressNumber=");
                builder.append(shopRepository.getPrefValue("KEY_ADDRESS_NUMBER"));
                builder.append("&Street=");
                builder.append(shopRepository.getPrefValue("KEY_STREET"));
                builder.append("&Landmark=");
                builder.append(shopRepository.getPrefValue("KEY_LANDMARK"));
                builder.append("&City=");
                builder.append(shopRepository.getPrefValue("KEY_CITY"));
                builder.append("&District=");
                builder.append(shopRepository.getPrefValue("KEY_DISTRICT"));
                builder.append("&State=");
                builder.append(shopRepository.getPrefValue("KEY_STATE"));
                builder.append("&Pincode=");
                builder.append(shopRepository.getPrefValue("KEY_PINCODE"));
                builder.append("&House=");
                apiService.getResponse(builder.append(shopRepository.getPrefValue("KEY_HOUSE")).toString())
                        .enqueue(new AddAddressCallback(liveData));
            } else {
                ToastUtils.showToast("No Internet", Toast.LENGTH_LONG);
            }
            // CartObserver is built with 1 here, with 0 for the cart load and 3 for address edits.
            liveData.observe(this, new CartObserver(this, 1));
        } else if (resultCode == -1 && requestCode == 4321) {
            // For request 4321 the returned AddressID is edited. With no result intent,
            // String.valueOf turns the null id into the text "null".
            editAddress("EditAddress", String.valueOf(data == null ? null : data.getStringExtra("AddressID")));
        }
    }

    @Override
    public void onBackPressed() {
        int step = this.stepIndex;
        // Past the first step, back moves one step down with the reverse animation instead of
        // leaving the screen.
        if (step > 0) {
            this.stepIndex = step - 1;
            ((StepView) findViewById(R.id.stepView)).go(this.stepIndex, true);
            updateStepView(true);
            return;
        }
        // At the cart step it returns to NavigationActivity. If an instance is in the task,
        // CLEAR_TOP with SINGLE_TOP reuses it and finishes the activities above it, this one
        // included.
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cart_new2);
        // Preloads Razorpay Checkout resources ahead of the payment screen; onDestroy clears the
        // user data it stores.
        Checkout.preload(this);
        progressDialog = new ProgressDialog(this);
        ProgressDialog progressDialog2 = this.progressDialog;
        progressDialog2.setMessage(getString(R.string.please_wait));
        ProgressDialog progressDialog3 = this.progressDialog;
        progressDialog3.setProgressStyle(0);
        ProgressDialog progressDialog4 = this.progressDialog;
        // With cancel disabled both by back and by an outside touch, the dialog stays until
        // dismissProgress hides it.
        progressDialog4.setCancelable(false);
        ProgressDialog progressDialog5 = this.progressDialog;
        progressDialog5.setCanceledOnTouchOutside(false);
        // The label order must match the stepIndex values that updateStepView handles.
        ArrayList<String> steps = new ArrayList<>();
        steps.add(getResources().getString(R.string.cart));
        steps.add(getResources().getString(R.string.address));
        steps.add(getString(R.string.summary));
        ((StepView) findViewById(R.id.stepView)).setSteps(steps);
        ((TextView) findViewById(R.id.tvAddAddressLabel)).setOnClickListener(new CartClickListener(this, 0));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new CartClickListener(this, 1));
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Empties the stored cart JSON before the cart is fetched again for the number saved under
        // KEY_NUMBER.
        edit.putString("KEY_CART_ITEMS", "");
        edit.apply();
        showProgress(this, null, 1);
        MutableLiveData liveData = new MutableLiveData<>();
        if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
            ApiService apiService = RetrofitClient.getInstance().getService();
            String domain = String.valueOf(CipherClient.getDomain());
            SharedPreferences sharedPreferences1 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            String number = sharedPreferences1.getString("KEY_NUMBER", "");
            // CartCallback posts the MyCart.php response into liveData, which CartObserver with 0
            // consumes once this activity is started.
            apiService.getCart(domain + "WebServices/MobileApp/MyCart.php?Number=" + number)
                    .enqueue(new CartCallback(liveData));
        } else {
            ToastUtils.showToast("No Internet", Toast.LENGTH_LONG);
        }
        liveData.observe(this, new CartObserver(this, 0));
    }

    @Override
    public void onDestroy() {
        // Clears Razorpay's stored user data before the activity is torn down.
        Checkout.clearUserData(this);
        super.onDestroy();
    }

    @Override
    public void onExternalWalletSelected(String walletName, PaymentData paymentData) {
        // Only a wallet name that StringUtils.contains matches against "paytm" is handled, and
        // other external wallets do nothing here.
        if (StringUtils.contains(walletName, "paytm", false, 2)) {
            Iterable<CartPojo> iterable = AppUtils.helper.getCartItems();
            // OrderRequest holds the id so the CallbackTask below can read it when the checksum
            // response arrives.
            OrderRequest orderIdRef = new OrderRequest();
            orderIdRef.orderId = "";
            if (iterable != null) {
                for (CartPojo pojo : iterable) {
                    if (pojo.getOrderID() == null) continue; // the local pop socket has no order
                    orderIdRef.orderId = orderIdRef.orderId + "SHOP" + pojo.getOrderID();
                }
            }
            // The id is each order ID prefixed by SHOP, then the current Unix time in seconds, so
            // IDs 12 and 15 at second 1000 give SHOP12SHOP151000.
            orderIdRef.orderId = orderIdRef.orderId + (System.currentTimeMillis() / 1000);
            HashMap hashMap = new HashMap();
            // CUST_ID and MOBILE_NO both reuse the number saved under KEY_NUMBER, and MID comes
            // from KEY_PAYTM_MID.
            hashMap.put("MID", CoverPrefs.companion.getString2("KEY_PAYTM_MID", ""));
            hashMap.put("ORDER_ID", orderIdRef.orderId);
            hashMap.put("CUST_ID", CoverPrefs.companion.getString2("KEY_NUMBER", ""));
            hashMap.put("INDUSTRY_TYPE_ID", "Retail");
            hashMap.put("CHANNEL_ID", "WAP");
            hashMap.put("MOBILE_NO", CoverPrefs.companion.getString2("KEY_NUMBER", ""));
            long amount = this.orderAmount;
            // The amount is the order total plus the delivery charge, so 499 and a charge of 50
            // give 549.
            hashMap.put("TXN_AMOUNT", String.valueOf(amount + CoverConfig.deliveryCharge));
            hashMap.put("WEBSITE", "DEFAULT");
            hashMap.put("CALLBACK_URL", "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp");
            MutableLiveData liveData = new MutableLiveData<>();
            if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
                ApiService apiService = RetrofitClient.getInstance().getService();
                String domain = String.valueOf(CipherClient.getDomain());
                SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                String checksumPath = sharedPreferences.getString("KEY_PAYTM_CHECKSUM", "");
                // The checksum script name comes from KEY_PAYTM_CHECKSUM under the Paytm folder,
                // and the whole parameter map goes with the request.
                apiService.requestPaytmChecksum(domain + "WebServices/MobileApp/Paytm/" + checksumPath, hashMap)
                        .enqueue(new PaytmChecksumCallback(liveData));
            } else {
                ToastUtils.showToast("No Internet", Toast.LENGTH_LONG);
            }
            // CallbackTask gets the order holder and this activity so it can continue once the
            // checksum response lands.
            liveData.observe(this, new CallbackTask(orderIdRef, this));
        }
    }

    @Override
    public void onPaymentError(int code, String description) {
        // Every error code shows the same cancel message and then hides the progress dialog.
        Toast.makeText(this, "Looks like you cancelled payment !", Toast.LENGTH_LONG).show();
        dismissProgress();
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        dismissProgress();
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Both pop-socket flags are reset before the success screen opens, so the next cart starts
        // without the add-on.
        edit.putBoolean("KEY_IS_POP_SOCKET_ADDED", false).apply();
        SharedPreferences sharedPreferences2 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        sharedPreferences2.edit().putBoolean("KEY_IS_POP_SOCKET_SHARED", false).apply();
        startActivity(new Intent(this, OrderSuccessActivity.class));
    }

    /**
     * Sends an EditAddress.php request for addressId. Only the EditAddress operation attaches the
     * saved address fields, and any other operation sends just the operation and the id.
     */
    public final void editAddress(String operation, String addressId) {
        showProgress(this, null, 1);
        ShopRepository shopRepository = ShopRepository.getInstance();
        MutableLiveData liveData = new MutableLiveData<>();
        if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
            String addressParams;
            if ("EditAddress".equals(operation)) {
                StringBuilder builder = new StringBuilder("&Name=");
                builder.append(shopRepository.getPrefValue("KEY_NAME"));
                builder.append("&Number=");
                builder.append(shopRepository.getPrefValue("KEY_NUMBER"));
                builder.append("&AddressName=");
                builder.append(shopRepository.getPrefValue("KEY_ADDRESS_NAME"));
                builder.append("&AddressNumber=");
                builder.append(shopRepository.getPrefValue("KEY_ADDRESS_NUMBER"));
                builder.append("&Street=");
                builder.append(shopRepository.getPrefValue("KEY_STREET"));
                builder.append("&Landmark=");
                builder.append(shopRepository.getPrefValue("KEY_LANDMARK"));
                builder.append("&City=");
                builder.append(shopRepository.getPrefValue("KEY_CITY"));
                builder.append("&District=");
                builder.append(shopRepository.getPrefValue("KEY_DISTRICT"));
                builder.append("&State=");
                builder.append(shopRepository.getPrefValue("KEY_STATE"));
                builder.append("&Pincode=");
                addressParams = builder.append(shopRepository.getPrefValue("KEY_PINCODE")).append("&House=")
                        .append(shopRepository.getPrefValue("KEY_HOUSE")).toString();
            } else {
                addressParams = "";
            }
            RetrofitClient.getInstance().getService()
                    .getResponse(CipherClient.getDomain() + "WebServices/MobileApp/EditAddress.php?Operation=" + operation
                            + "&AddressID=" + addressId + addressParams)
                    .enqueue(new EditAddressCallback(liveData));
        } else {
            ToastUtils.showToast("No Internet", Toast.LENGTH_LONG);
        }
        // CartObserver with 3 handles the result, and as with the other requests the observation
        // is set up even when offline.
        liveData.observe(this, new CartObserver(this, 3));
    }

    /**
     * Hides the shared dialog, and does nothing if it was never created or is not showing.
     */
    public final void dismissProgress() {
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            if (progressDialog2.isShowing()) {
                ProgressDialog progressDialog3 = this.progressDialog;
                progressDialog3.dismiss();
            }
        }
    }

    /**
     * Advances one step only if the cart has an item for which isInStock is true, so three items
     * with two in stock give a count of 2 and move on. A null item list also advances, while a
     * list with none in stock shows a toast and stays put.
     */
    public final void goToNextStep() {
        Iterable<CartPojo> cartItems = AppUtils.helper.getCartItems();
        Integer inStockCount = null;
        if (cartItems != null) {
            ArrayList inStockItems = new ArrayList();
            for (Object item : cartItems) {
                if (((CartPojo) item).isInStock()) {
                    inStockItems.add(item);
                }
            }
            inStockCount = inStockItems.size();
        }
        if (inStockCount == null) {
            this.stepIndex++;
            ((StepView) findViewById(R.id.stepView)).go(this.stepIndex, true);
            updateStepView(false);
        } else if (inStockCount.intValue() > 0) {
            this.stepIndex++;
            ((StepView) findViewById(R.id.stepView)).go(this.stepIndex, true);
            updateStepView(false);
        } else {
            Toast.makeText(this, "Please add items to proceed !", Toast.LENGTH_SHORT).show();
        }
    }
}

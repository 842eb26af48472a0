/*
 * Observer whose onChanged picks a branch from a kind fixed by the constructor overload used, and
 * casts target, payload and the observed value to the types that kind expects. Kind 1 turns a
 * checksum reply into a Paytm payment start. Kind 2 handles a cart-update reply by clearing two
 * pop-socket flags and opening the success screen. Kind 3 merges stock replies into cart items,
 * saves them as JSON and shows the cart fragment. Kind 4 fills address fields from a pincode
 * lookup. The fields are final, so a task serves one purpose for its whole life.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.cart.OrderSuccessActivity;
import com.myapplication.module.login.AddNewAddressActivity;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.CheckSoftCoverStockRes;
import com.myapplication.pojos.PaytmChecksumRes;
import com.myapplication.pojos.PostOffice;
import com.myapplication.pojos.PostalCodeRes;
import com.paytm.pgsdk.PaytmPGService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cart.PaymentCallback;
import app.checkout.CartFragment;
import app.cover2.CoverConfig;
import app.cover2.CoverPrefs;
import app.order.OrderRequest;
import text.StringUtils;
/* Types of the library kind 0 (transport-runtime's Uploader), not built:
import app.transaction.TransactionRunner;
import app.transport.TransportContext;
*/
import checks.ParamChecks;

public final class CallbackTask implements Observer<Object> {

    /**
     * Selects the onChanged branch. The constructors set it to 1 to 4, and any value besides 1, 2
     * and 3 runs the address branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: the order request (1), the cart activity (2), the cart item
     * list (3) or the address activity (4).
     */
    public final Object target;
    /**
     * Also per kind: the cart activity for 1 and 3, a string that is only null-checked for 2, and
     * the list that collects post office names for 4.
     */
    public final Object payload;

    /* Kind 0 copies a library lambda (transport-runtime's Uploader loading a batch): not built.
    @Override
    public Object execute() {
        // Only kind-0 instances, built from an EventUploader and TransportContext, can run here.
        // Any other kind fails the cast on `target`.
        return ((EventUploader) target).eventStore.loadBatch((TransportContext) payload);
    }
    */

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            case 1: {
                final OrderRequest orderRequest = (OrderRequest) target;
                CartActivityNew cartActivityNew = (CartActivityNew) payload;
                PaytmChecksumRes paytmChecksumRes = (PaytmChecksumRes) result;
                // A null checksum reply does nothing: no payment starts, no progress is dismissed
                // and no message is shown.
                if (paytmChecksumRes != null) {
                    PaytmPGService service = PaytmPGService.getProductionService();
                    final HashMap<String, String> map = new HashMap<>();
                    CoverPrefs.Companion prefs = CoverPrefs.Companion;
                    // Merchant id and phone number come from CoverPrefs, with empty-string
                    // fallbacks. The same stored number fills both CUST_ID and MOBILE_NO.
                    map.put("MID", prefs.getString("KEY_PAYTM_MID", ""));
                    map.put("ORDER_ID", orderRequest.orderId);
                    map.put("CUST_ID", prefs.getString("KEY_NUMBER", ""));
                    map.put("INDUSTRY_TYPE_ID", "Retail");
                    map.put("CHANNEL_ID", "WAP");
                    map.put("MOBILE_NO", prefs.getString("KEY_NUMBER", ""));
                    // The charged amount is the cart's order amount plus the shared delivery
                    // charge, turned to text by String.valueOf, so its format follows the numeric
                    // type of that sum.
                    map.put("TXN_AMOUNT", String.valueOf(cartActivityNew.orderAmount + CoverConfig.deliveryCharge));
                    map.put("WEBSITE", "DEFAULT");
                    map.put("CALLBACK_URL", "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp");
                    map.put("CHECKSUMHASH", String.valueOf(paytmChecksumRes.getCHECKSUMHASH()));
                    // The order must be initialized with the filled map before the transaction
                    // starts. PaymentCallback, bound to the same activity, receives the outcome.
                    service.initialize(new com.paytm.pgsdk.PaytmOrder(map));
                    service.startPaymentTransaction(cartActivityNew, true, true, new PaymentCallback(cartActivityNew));
                }
                break;
            }
            case 2:
                CartActivityNew this$0 = (CartActivityNew) target;
                String payLoad = (String) payload;
                String responseData = (String) result;

                ParamChecks.checkNotNullParameter(this$0, "this$0");
                ParamChecks.checkNotNullParameter(payLoad, "$payLoad");
                // Progress is dismissed before the reply is inspected, so it closes on success and
                // failure alike.
                this$0.dismissProgress();

                // A null or empty response counts as a failure.
                boolean checkresponseData = responseData == null || responseData.length() == 0 ? false : true;
                // The non-empty check comes first, so the matcher is never handed a null reply.
                // The reply must then match the fixed confirmation text for the order to count as
                // placed.
                if (checkresponseData && StringMatcher.trimmedEquals(responseData, "it", responseData, "Record Updated Successfully")) {

                    // The two flags are written in separate edits to the same casecover
                    // preferences, each applied on its own, before the success screen opens.
                    MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit().putBoolean("KEY_IS_POP_SOCKET_ADDED", false).apply();
                    MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit().putBoolean("KEY_IS_POP_SOCKET_SHARED", false).apply();
                    this$0.startActivity(new Intent(this$0, OrderSuccessActivity.class));
                } else {
                    // Any other reply, or none, is reported and not sent again.
                    Toast.makeText(this$0, "Could not update cart, please try again", Toast.LENGTH_LONG).show();
                }
                break;

            case 3:
                CartActivityNew cartActivity = (CartActivityNew) this.payload;
                // Each stock entry's id may hold several comma-separated values, and each value is
                // tested against the cart item's product id and model.
                List<CheckSoftCoverStockRes> coverStockList = (List<CheckSoftCoverStockRes>) result;
                ParamChecks.checkNotNullParameter(cartActivity, "this$0");
                // Every cart item is checked against every value of every stock entry. Only
                // matches write, so a later match overwrites an earlier one, and an item with no
                // match keeps its old stock fields.
                for (CartPojo cartItem : (List<CartPojo>) this.target) {
                    for (CheckSoftCoverStockRes checkSoftCoverStockRes : coverStockList) {
                        for (String IMEI : (List<String>) StringUtils.split(checkSoftCoverStockRes.getId(), new String[]{","}, false, 0, 6)) {
                            // First rule: the item type equals the entry type, and the product id
                            // or the model equals the id value. For example, an entry with id
                            // "M1,M2", the item's type and stock 5 marks an item with model "M2"
                            // in stock with quantity 5; stock 0 marks it out of stock.
                            if (ParamChecks.areEqual(cartItem.getItem(), checkSoftCoverStockRes.getType())
                                    && (ParamChecks.areEqual(cartItem.getProductId(), IMEI)
                                    || ParamChecks.areEqual(cartItem.getModel(), IMEI))) {
                                cartItem.setInStock(checkSoftCoverStockRes.getStock() > 0);
                                cartItem.setInStockQtyy(checkSoftCoverStockRes.getStock());
                            } else {
                                // Otherwise a "TS" entry matches a TS_REDY or TS_CUST item when
                                // color, collar, sleeve and print all agree, and the stock is then
                                // read for the item's size.
                                if (ParamChecks.areEqual(checkSoftCoverStockRes.getType(), "TS")
                                        && (ParamChecks.areEqual(cartItem.getItem(), "TS_REDY") || ParamChecks.areEqual(cartItem.getItem(), "TS_CUST"))
                                        && ParamChecks.areEqual(cartItem.getTSColor(), checkSoftCoverStockRes.getColor())
                                        && ParamChecks.areEqual(cartItem.getTSCollar(), checkSoftCoverStockRes.getCollartype())
                                        && ParamChecks.areEqual(cartItem.getTSSleev(), checkSoftCoverStockRes.getSleevtype())
                                        && ParamChecks.areEqual(cartItem.getTSPrint(), checkSoftCoverStockRes.getPrinttype())) {
                                    // The size stock is text and is parsed twice. A value that
                                    // fails to parse is printed and skipped, which leaves that
                                    // item's stock fields as they were.
                                    try {
                                        cartItem.setInStock(Integer.parseInt(checkSoftCoverStockRes.getStock(cartItem.getTSSize())) > 0);
                                        cartItem.setInStockQtyy(Integer.parseInt(checkSoftCoverStockRes.getStock(cartItem.getTSSize())));
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // The whole target list, now updated in place, is serialized and replaces the
                // stored cart under KEY_CART_ITEMS before the cart fragment is shown.
                String cartItemList = (new Gson()).toJson(this.target);
                ParamChecks.checkNotNullExpressionValue(cartItemList, "Gson().toJson(it)");
                SharedPreferences sp = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sp, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor saveItems = sp.edit();
                saveItems.putString("KEY_CART_ITEMS", cartItemList);
                saveItems.apply();
                cartActivity.dismissProgress();
                CartFragment cartFragment = new CartFragment();
                cartActivity.showFragment(cartFragment, false, false);
                break;

            default:
                // Any kind other than 1, 2 or 3 lands here, and the constructors give it only as
                // 4, the pincode lookup reply.
                AddNewAddressActivity this$02 = (AddNewAddressActivity) target;
                List<String> nearByList = (List<String>) this.payload;
                List<PostalCodeRes> postalCodeResList = (List<PostalCodeRes>) result;
                ParamChecks.checkNotNullParameter(this$02, "this$0");
                ParamChecks.checkNotNullParameter(nearByList, "$nearByList");
                ((LottieAnimationView) this$02.findViewById(R.id.lottieSearch)).setVisibility(View.GONE);
                // z stays true for a null or empty reply list, which hides the form again without
                // any message.
                boolean z = true;
                ((LinearLayout) this$02.findViewById(R.id.llHidden)).setVisibility(View.VISIBLE);
                ((CardView) this$02.findViewById(R.id.btnAddAddress)).setVisibility(View.VISIBLE);
                if (postalCodeResList != null && !postalCodeResList.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    // Only the first reply entry is read. It must report status "Success" and
                    // carry at least one post office.
                    if (ParamChecks.areEqual(postalCodeResList.get(0).getStatus(), "Success")
                            && postalCodeResList.get(0).getPostOffice() != null && !postalCodeResList.get(0).getPostOffice().isEmpty()) {
                        ((LinearLayout) this$02.findViewById(R.id.llHidden)).setVisibility(View.VISIBLE);
                        ((CardView) this$02.findViewById(R.id.btnAddAddress)).setVisibility(View.VISIBLE);
                        // State, city and district come from the first post office, and the city
                        // field takes its block value.
                        EditText editText = (EditText) this$02.findViewById(R.id.etState);
                        List<PostOffice> postOffice = postalCodeResList.get(0).getPostOffice();
                        ParamChecks.checkNotNull(postOffice);
                        editText.setText(ParamChecks.concat("", postOffice.get(0).getState()));
                        EditText editText2 = (EditText) this$02.findViewById(R.id.etCity);
                        postOffice = postalCodeResList.get(0).getPostOffice();
                        ParamChecks.checkNotNull(postOffice);
                        editText2.setText(ParamChecks.concat("", postOffice.get(0).getBlock()));
                        EditText editText3 = (EditText) this$02.findViewById(R.id.etDistrict);
                        postOffice = postalCodeResList.get(0).getPostOffice();
                        ParamChecks.checkNotNull(postOffice);
                        editText3.setText(ParamChecks.concat("", postOffice.get(0).getDistrict()));
                        postOffice = postalCodeResList.get(0).getPostOffice();
                        ParamChecks.checkNotNull(postOffice);
                        String placeName = postOffice.get(0).getState();
                        ParamChecks.areEqual(String.valueOf(placeName), "Gujarat");

                        // The names of all post offices in the first entry are appended to
                        // nearByList. This branch adds to the list without clearing it first.
                        List<PostOffice> postOffices = postalCodeResList.get(0).getPostOffice();
                        if (postOffices == null) {
                            return;
                        }
                        for (PostOffice next : postOffices) {
                            nearByList.add(String.valueOf(next.getName()));
                        }
                        return;
                    }
                    ((LinearLayout) this$02.findViewById(R.id.llHidden)).setVisibility(View.GONE);
                    ((CardView) this$02.findViewById(R.id.btnAddAddress)).setVisibility(View.GONE);
                    // A failed status or an empty post office list hides the form again and shows
                    // this prompt.
                    Toast.makeText(this$02, "Please enter valid PinCode", Toast.LENGTH_LONG).show();
                    return;
                }
                ((LinearLayout) this$02.findViewById(R.id.llHidden)).setVisibility(View.GONE);
                ((CardView) this$02.findViewById(R.id.btnAddAddress)).setVisibility(View.GONE);
        }
    }

    /**
     * Pincode lookup: the reply list fills the address form of target, and post office names go
     * into payload.
     */
    public CallbackTask(AddNewAddressActivity target, List payload) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Cart update reply: target gets either the success screen or a toast, and payload only has to
     * be non-null.
     */
    public CallbackTask(CartActivityNew target, String payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stock check: target is the cart item list that is updated and saved, and payload is the cart
     * activity that is shown the cart fragment.
     */
    public CallbackTask(List target, CartActivityNew payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    /* Library kind, not built (see execute).
    public CallbackTask(EventUploader target, TransportContext payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }
    */

    public CallbackTask(OrderRequest target, CartActivityNew payload) {
        // Payment start: target supplies the order id, and payload supplies the amount and the
        // activity the payment runs in.
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

}

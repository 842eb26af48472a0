/*
 * Handles view clicks for several screens through one listener class. Each constructor fixes an
 * action code and stores two objects, and onClick casts them back and calls the matching static
 * handler. The handlers toggle a two- or three-column accessories grid, cancel downloads, open or
 * select orders, and route a home courier tile to its screen. They also rate the app, and save a
 * pillow or pick a T-shirt size after a login check. Many of them share state through the
 * "casecover" preferences, writing keys such as the grid size, the selected banner, the pillow to
 * edit or the tracking URL just before starting the next activity.
 */
package accessories;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cover2.AppUtils;

import kotlin.jvm.internal.Ref;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.module.accessories.MultipleAccessoriesActivity;
import com.myapplication.module.companylist.CompanyListingActivity;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.mousepad.MousePadEditorActivity;
import com.myapplication.module.myorder.MyOrderTrackingActivity;
import com.myapplication.module.pillow.PillowActivity;
import com.myapplication.module.pillow.PillowEditorActivity;
import com.myapplication.module.nordevio.NordeVioEditorActivity;
import com.myapplication.module.tshirt.TshirtCategoryActivity;
import com.myapplication.module.tshirt.TshirtEditorActivity;
import com.myapplication.module.dalnetor.DalnetorCompanyListingActivity;
import com.myapplication.pojos.Courier;
import com.myapplication.pojos.MyOrderPojo;
import com.myapplication.pojos.Pillow;
import com.myapplication.pojos.TshirtPojo;
import com.willy.ratingbar.ScaleRatingBar;

import help.orders.NoOpCallbackOne;
import help.orders.NoOpCallbackTwo;
import help.orders.OrderCallbacks;
import help.orders.OrdersAdapter;

import home.CourierAdapter;

import java.util.Iterator;


import pillowui.PillowAdapter;
import pillow.PillowEditorRunnable;

import app.tshirt.EditorSizeListener;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, from 0 to 9; the casts in onClick depend on the pairing each
     * constructor makes.
     */
    public final int action;
    public final Object payload;
    public final Object host;

    // the action chosen by the constructor decides what a click does
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ActionClickListener.toggleAccessoriesGrid(
                        (Ref.IntRef) payload,
                        (AccessoriesActivity) host, view);
                break;
            }
            case 1: {
                ActionClickListener.toggleMultipleAccessoriesGrid(
                        (Ref.IntRef) payload,
                        (MultipleAccessoriesActivity) host, view);
                break;
            }
            case 2: {
                ActionClickListener.cancelDownloads(
                        (com.thin.downloadmanager.ThinDownloadManager) payload,
                        (Dialog) host, view);
                break;
            }
            case 3: {
                ActionClickListener.openOrder(
                        (OrdersAdapter) payload,
                        (MyOrderPojo) host, view);
                break;
            }
            case 4: {
                ActionClickListener.selectOrder(
                        (OrderCallbacks) payload,
                        (MyOrderPojo) host, view);
                break;
            }
            case 5: {
                ActionClickListener.openCourier(
                        (Courier) payload,
                        (CourierAdapter) host, view);
                break;
            }
            case 6: {
                ActionClickListener.rateApp(
                        (Dialog) payload,
                        (NavigationActivity) host, view);
                break;
            }
            case 7: {
                ActionClickListener.openPillowEditor(
                        (Pillow) payload,
                        (PillowAdapter) host, view);
                break;
            }
            case 8: {
                // For actions 8 and 9 the constructors keep the activity in payload and the pojo
                // in host, so these casts are reversed compared with the other cases.
                ActionClickListener.savePillow((Pillow) host,
                        (PillowEditorActivity) payload, view);
                break;
            }
            // Only the T-shirt constructor sets 9, so this branch serves it.
            default: {
                ActionClickListener.chooseTshirtSize((TshirtPojo) host,
                        (TshirtEditorActivity) payload, view);
                break;
            }
        }
    }


    public ActionClickListener(Ref.IntRef currentGrid, AccessoriesActivity accessoriesActivity) {
        action = 0;
        payload = currentGrid;
        host = accessoriesActivity;
    }

    public ActionClickListener(Ref.IntRef currentGrid, MultipleAccessoriesActivity multipleAccessoriesActivity) {
        action = 1;
        payload = currentGrid;
        host = multipleAccessoriesActivity;
    }

    public ActionClickListener(com.thin.downloadmanager.ThinDownloadManager downloadManager, Dialog dialog) {
        action = 2;
        payload = downloadManager;
        host = dialog;
    }

    public ActionClickListener(OrdersAdapter ordersAdapter, MyOrderPojo myOrderPojo) {
        action = 3;
        payload = ordersAdapter;
        host = myOrderPojo;
    }

    public ActionClickListener(OrderCallbacks orderCallbacks, MyOrderPojo myOrderPojo) {
        action = 4;
        payload = orderCallbacks;
        host = myOrderPojo;
    }

    public ActionClickListener(Courier courier, CourierAdapter adapter) {
        action = 5;
        payload = courier;
        host = adapter;
    }

    public ActionClickListener(Dialog dialog, NavigationActivity navigationActivity) {
        action = 6;
        payload = dialog;
        host = navigationActivity;
    }

    public ActionClickListener(Pillow pojo, PillowAdapter aDapter) {
        action = 7;
        payload = pojo;
        host = aDapter;
    }

    /**
     * This constructor and the T-shirt one take the activity first and store it in payload, unlike
     * the others.
     */
    public ActionClickListener(PillowEditorActivity pillowEditorActivity, Pillow pillowPojo) {
        action = 8;
        payload = pillowEditorActivity;
        host = pillowPojo;
    }

    public ActionClickListener(TshirtEditorActivity tshirtEditorActivity, TshirtPojo pojo2) {
        action = 9;
        payload = tshirtEditorActivity;
        host = pojo2;
    }

    /**
     * Flips the column count between 2 and 3, saves it as text under KEY_GRID_SIZE, shows the icon
     * for the other choice and rebuilds the layout. Any value other than 2 becomes 2. Example:
     * element 2 becomes 3, "3" is saved, the icon becomes grid_2, and the grid gets 3 spans.
     */
    private static void toggleAccessoriesGrid(Ref.IntRef currentGrid, AccessoriesActivity activity, View v) {

        if (currentGrid.element == 2) {
            currentGrid.element = 3;

            SharedPreferences pref = MyApplication.getAppContext().
                    getSharedPreferences("casecover", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("KEY_GRID_SIZE", "3");
            editor.apply();

            ((ImageView) activity.findViewById(R.id.ivGrid)).setImageResource(R.drawable.grid_2);
        } else {
            currentGrid.element = 2;
            SharedPreferences pref = MyApplication.getAppContext().
                    getSharedPreferences("casecover", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("KEY_GRID_SIZE", "2");
            editor.apply();
            ((ImageView) activity.findViewById(R.id.ivGrid)).setImageResource(R.drawable.grid_3);
        }
        ((RecyclerView) activity.findViewById(R.id.rvAccessories)).setLayoutManager(new GridLayoutManager(activity, currentGrid.element));
    }

    /**
     * Same toggle on MultipleAccessoriesActivity, writing the same KEY_GRID_SIZE key, so both
     * screens share one stored grid size.
     */
    private static void toggleMultipleAccessoriesGrid(Ref.IntRef currentGrid, MultipleAccessoriesActivity activity, View v) {

        if (currentGrid.element == 2) {
            currentGrid.element = 3;
            SharedPreferences pref = MyApplication.getAppContext().
                    getSharedPreferences("casecover", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("KEY_GRID_SIZE", "3");
            editor.apply();

            ((ImageView) activity.findViewById(R.id.ivGrid)).setImageResource(R.drawable.grid_2);
        } else {
            currentGrid.element = 2;
            SharedPreferences pref = MyApplication.getAppContext().
                    getSharedPreferences("casecover", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("KEY_GRID_SIZE", "2");
            editor.apply();
            ((ImageView) activity.findViewById(R.id.ivGrid)).setImageResource(R.drawable.grid_3);
        }
        ((RecyclerView) activity.findViewById(R.id.rvAccessories)).setLayoutManager(new GridLayoutManager(activity, currentGrid.element));
    }

    /**
     * Requires a logged-in user; otherwise it opens login with request code 5433 and saves
     * nothing. With an image chosen, it shows the progress dialog and runs PillowEditorRunnable on
     * a new thread so the UI thread is not blocked. Without an image it only shows a toast.
     */
    private static void savePillow(Pillow pillowPojo, PillowEditorActivity activity, View v) {

        SharedPreferences pref = MyApplication.getAppContext()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE);
        boolean isLoggedIn = pref.getBoolean("IS_LOGGED_IN2", false);
        if (isLoggedIn) {

            try {

                if (activity.imageUri != null) {
                    activity.showProgressDialog();

                    new Thread(new PillowEditorRunnable(activity, pillowPojo, 0)).start();

                } else {
                    Toast.makeText(activity, "Please choose image !", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Any exception while starting the save is printed and otherwise ignored, so the
                // click ends without further effect.
                e.printStackTrace();
            }

        } else {
            activity.startActivityForResult(new Intent(activity, LoginRegisterNewActivity.class), 5433);
        }


    }

    /**
     * Cancels all queued downloads and closes the dialog.
     */
    private static void cancelDownloads(com.thin.downloadmanager.ThinDownloadManager downloadManager, Dialog dialog, View v) {
        // marks every queued request as cancelled and empties the queue
        downloadManager.cancelAll();
        dialog.dismiss();
    }

    /**
     * Routes a home tile by its exact name. Six names open their own screens and return at once;
     * any other name is stored as the selected accessories banner before AccessoriesActivity
     * opens.
     */
    private static void openCourier(Courier pojo, CourierAdapter adapter, View view) {

        String name = pojo.getName();
        // A switch on a null string would throw, so a null name skips straight to the banner path.
        if (name != null) {
            switch (name) {
                case "Dalnetor":
                    adapter.context.startActivity(new Intent(adapter.context, DalnetorCompanyListingActivity.class));
                    return;
                case "CUSTOM_Pillow":
                    adapter.context.startActivity(new Intent(adapter.context, PillowActivity.class));
                    return;
                case "CUSTOM_Tshirt":
                    adapter.context.startActivity(new Intent(adapter.context, TshirtCategoryActivity.class));
                    return;
                case "CUSTOM_mousepad":
                    adapter.context.startActivity(new Intent(adapter.context, MousePadEditorActivity.class));
                    return;
                case "CUSTOM_MobileCover":
                    adapter.context.startActivity(new Intent(adapter.context, CompanyListingActivity.class));
                    return;
                case "CUSTOM_Nordevio":
                    adapter.context.startActivity(new Intent(adapter.context, NordeVioEditorActivity.class));
                    return;
                default:
                    break;
            }
        }

        // any other courier opens the accessories list for that banner
        String value = String.valueOf(pojo.getName());
        SharedPreferences pref = MyApplication.getAppContext()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", value);
        editor.apply();
        SharedPreferences pref2 = MyApplication.getAppContext()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = pref2.edit();
        // The story key is reset to empty each time a banner is chosen here.
        editor2.putString("KEY_SELECTED_ACCESSORIES_HOME_STORY", "");
        editor2.apply();
        adapter.context.startActivity(new Intent(adapter.context, AccessoriesActivity.class));
    }

    /**
     * Passes the pillow through preferences rather than the intent. It is serialized to JSON under
     * KEY_PILLOW_EDITOR_POJO and applied before PillowEditorActivity starts.
     */
    private static void openPillowEditor(Pillow pojo, PillowAdapter adapter, View v) {


        String value = new Gson().toJson(pojo);
        SharedPreferences pref = MyApplication.getAppContext()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("KEY_PILLOW_EDITOR_POJO", value);
        editor.apply();

        adapter.context.startActivity(new Intent(adapter.context, PillowEditorActivity.class));
    }

    /**
     * With a selection listener set, a click only reports the order ID, skipping a null ID.
     * Otherwise status "0" shows an in-process alert, and status "1" without a tracking ID shows a
     * shipped alert. Status "1" with a tracking ID opens tracking, and any other status does
     * nothing.
     */
    private static void openOrder(OrdersAdapter adapter, MyOrderPojo pojo, View view) {

        if (adapter.selectListener == null) {
            if ("0".equals(pojo.getStatus())) {
                AppUtils.AppHelper appHelper = AppUtils.helper;
                Context context = adapter.context;
                String string = context.getString(R.string.your_cover_under_process);
                String string2 = adapter.context.getString(R.string.got_it);
                AppUtils.AppHelper.showAlertDialogDefaults(appHelper, context, "", string, string2, "", new NoOpCallbackOne(), false, 64);
            } else {
                if ("1".equals(pojo.getStatus())) {
                    String trackingID = pojo.getTrackingID();
                    // A null tracking ID, or one that trims to an empty string, counts as having
                    // none.
                    String trimmedTrackingID = trackingID == null ? null : kotlin.text.StringsKt.trim(trackingID).toString();
                    if (trimmedTrackingID == null || trimmedTrackingID.length() == 0) {
                        // shipped but no tracking number yet
                        AppUtils.AppHelper appHelper = AppUtils.helper;
                        Context context = adapter.context;
                        String string = context.getResources().getString(R.string.wohoo);
                        String string2 = adapter.context.getResources().getString(R.string.got_it);
                        AppUtils.AppHelper.showAlertDialogDefaults(appHelper, context, "", string, string2, "", new NoOpCallbackTwo(), false, 64);
                        return;
                    }
                }
                // Only status "1" with a non-empty trimmed tracking ID passes both checks here,
                // because the empty case already returned above.
                if ("1".equals(pojo.getStatus())) {
                    String trackingID = pojo.getTrackingID();
                    String trimmedTrackingID = trackingID == null ? null : kotlin.text.StringsKt.trim(trackingID).toString();
                    if (trimmedTrackingID != null && trimmedTrackingID.length() != 0) {
                        String shippedVIA = pojo.getShippedVIA();
                        // The courier name is trimmed, so surrounding spaces still match, but its
                        // spelling and case must match exactly.
                        String courierName = shippedVIA == null ? null : kotlin.text.StringsKt.trim(shippedVIA).toString();
                        // Only three exact courier names have a tracking page. Any other name
                        // leaves trackUrl null, and the click does nothing. The URL appends
                        // getTrackingID() as returned, not the trimmed one.
                        String trackUrl = null;
                        if ("India Post".equals(courierName)) {
                            trackUrl = "https://www.trackingmore.com/india-post-tracking.html?number=" + pojo.getTrackingID();
                        } else if ("DTDC".equals(courierName)) {
                            trackUrl = "https://track.aftership.com/dtdc/" + pojo.getTrackingID();
                        } else if ("Mahavir".equals(courierName)) {
                            trackUrl = "http://www.shreemahavircourier.com/Frm_DocTrack.aspx?docno=" + pojo.getTrackingID();
                        }
                        if (trackUrl != null) {
                            SharedPreferences pref = MyApplication.getAppContext()
                                    .getSharedPreferences("casecover", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            // The tracking URL is handed over through KEY_TRACK and stored before
                            // MyOrderTrackingActivity starts.
                            editor.putString("KEY_TRACK", trackUrl);
                            editor.apply();
                            adapter.context.startActivity(new Intent(adapter.context, MyOrderTrackingActivity.class));
                        }
                    }
                }
            }
        } else {
            String orderID = pojo.getOrderID();
            if (orderID != null) {
                adapter.selectListener.onOrderSelected(orderID);
            }
        }
    }

    /**
     * An order listener takes precedence and gets only the order ID, skipped when null. Otherwise
     * the callback, if set, gets the whole order; with neither set the click does nothing.
     */
    private static void selectOrder(OrderCallbacks orderCallbacks, MyOrderPojo pojo, View view) {

        if (orderCallbacks.orderListener == null) {
            if (orderCallbacks.callback != null)
                orderCallbacks.callback.onOrderReceived(pojo);
        } else {
            String orderID = pojo.getOrderID();
            if (orderID != null)
                orderCallbacks.orderListener.onOrderSelected(orderID);
        }
    }

    /**
     * Dismisses the dialog, then reads its rating bar. The rating is truncated to an int, so 3.5
     * counts as 3 and only thanks the user. A rating of 4.0 or more records KEY_RATING_DIALOG as
     * true and opens the app's store page through a market: URI.
     */
    private static void rateApp(Dialog dialog, NavigationActivity activity, View view) {


        dialog.dismiss();
        ScaleRatingBar simpleRatingBar = (ScaleRatingBar) dialog.findViewById(R.id.simpleRatingBar);

        if (((int) simpleRatingBar.getRating()) <= 3) {
            Toast.makeText(
                    activity
        , activity.getString(
                R.string.thanks_for_feedback), Toast.LENGTH_LONG).show();
        } else {
            SharedPreferences pref = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE);
            // Stored before launching, so the flag is set even when no app can handle the URI.
            pref.edit().putBoolean("KEY_RATING_DIALOG", true).apply();

            Uri url = Uri.parse("market://details?id=com.dprint.customize.mobile.cover.photo");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
            try {
                activity.startActivity(launchBrowser);

            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles market: links; a toast is shown instead of
                // a crash.
                Toast.makeText(activity,
                        " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Requires a logged-in user, like savePillow; otherwise it opens login with the same request
     * code 5433. The size dialog gets seven sizes as one comma-separated string, and
     * EditorSizeListener receives the choice along with the pojo and activity.
     */
    private static void chooseTshirtSize(
            TshirtPojo pojo, TshirtEditorActivity activity,
            View view) {

        SharedPreferences pref = MyApplication.getAppContext()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE);
        boolean isLoggedIn = pref.getBoolean("IS_LOGGED_IN2", false);
        if (isLoggedIn) {
            AppUtils.helper.showSizeDialog(activity,
                    "XXS,XS,S,M,L,XL,2XL", new EditorSizeListener(pojo, activity));
        } else {
            activity.startActivityForResult(new Intent(activity, LoginRegisterNewActivity.class), 5433);
        }
    }


}

/*
 * Fills the accessories grid when the list of accessories arrives through an androidx Observer. It
 * hides the loading animation, builds an adapter on the list and attaches a click listener to that
 * same list. Mode 0 also puts the user's saved custom keychains at the front when the home banner
 * stored in preferences is "Keychain", and uses AccessoriesItemClickListener. Any other mode skips
 * that and uses AccessoriesItemClickListener2. The shared "casecover" preferences carry the banner
 * and the keychain list between screens.
 */
package accessories;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.pojos.AccessoriesPojo;
import com.myapplication.pojos.PillowKeychainPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AccessoriesLoadObserver implements Observer {

    /**
     * 0 selects the keychain-aware path; every other value uses the plain one.
     */
    public final int mode;
    public final AccessoriesActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer hands over an Object, so it is cast unchecked to a list of
        // AccessoriesPojo; a null value passes through and is handled in the helpers.
        switch (mode) {

            case 0: {

                AccessoriesLoadObserver.showAccessoriesWithKeychains(this.activity,
                        (ArrayList<AccessoriesPojo>) obj);
                break;
            }

            default: {

                AccessoriesLoadObserver.showAccessories(this.activity,
                        (ArrayList<AccessoriesPojo>) obj);
                break;
            }

        }

    }


    public AccessoriesLoadObserver(AccessoriesActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    private static void showAccessoriesWithKeychains(AccessoriesActivity activity,
                                                     ArrayList<AccessoriesPojo> coverList) {


        ((LottieAnimationView) activity.findViewById(R.id.lottieLoading)).setVisibility(View.GONE);

        // The banner is written when a home courier tile is clicked in ActionClickListener. A
        // missing key reads as empty, which is not "Keychain", so no keychains are added.
        SharedPreferences pref = MyApplication.getAppContext()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String product_name =
                pref.getString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", "");
        boolean keychainBanner = "Keychain".equals(product_name);
        if (keychainBanner && coverList != null) {
            // the saved custom keychains are shown first in the list
            Type type = new PillowKeychainListType().getType();
            Gson gson = new Gson();
            SharedPreferences pref2 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            String json = pref2.getString("KEY_KEYCHAIN", "");
            // With no stored list, Gson can return null, which becomes an empty list so the loop
            // runs zero times.
            List<PillowKeychainPojo> arrOfKeychain = gson.fromJson(json, type);
            if (arrOfKeychain == null) arrOfKeychain = new ArrayList<>();
            for (PillowKeychainPojo pillowKeychainPojo : arrOfKeychain) {
                AccessoriesPojo accessoriesPojo2 = new AccessoriesPojo();
                accessoriesPojo2.setCatImg(pillowKeychainPojo.getCatImg());
                accessoriesPojo2.setMultiple("true");
                accessoriesPojo2.setStartingPrice(pillowKeychainPojo.getPrice());
                accessoriesPojo2.setCategory(pillowKeychainPojo.getName());
                // Marking the entry as multiple and custom sends a tap on it to the keychain
                // editor, carrying the JSON set just below.
                accessoriesPojo2.setCutomKeychain(true);
                String value = new Gson().toJson(pillowKeychainPojo);
                accessoriesPojo2.setKeychainData(value);
                // Each keychain is inserted at index 0, so saved keychains come before the fetched
                // items in reverse of their stored order: stored [A, B] gives [B, A, fetched...].
                coverList.add(0, accessoriesPojo2);
            }
        }

        if (coverList != null) {
                // The adapter and the listener share one list, so a position reported by the
                // adapter indexes the listener's items directly.
                activity.accessoriesAdapter = new AccessoriesAdapter(activity, coverList);
                ((RecyclerView) activity.findViewById(R.id.rvAccessories)).setAdapter(activity.getAccessoriesAdapter());
                activity.getAccessoriesAdapter().listener = new AccessoriesItemClickListener(coverList, activity);
        }

    }

    private static void showAccessories(AccessoriesActivity activity,
                                        ArrayList<AccessoriesPojo> coverList) {


        ((LottieAnimationView) activity.findViewById(R.id.lottieLoading)).setVisibility(View.GONE);
        // A null list only hides the loading animation and leaves the grid without an adapter.
        if (coverList != null) {

                activity.accessoriesAdapter = new AccessoriesAdapter(activity, coverList);
                ((RecyclerView) activity.findViewById(R.id.rvAccessories)).setAdapter(activity.getAccessoriesAdapter());
                activity.getAccessoriesAdapter().listener =
                        new AccessoriesItemClickListener2(coverList, activity);

        }

    }


}

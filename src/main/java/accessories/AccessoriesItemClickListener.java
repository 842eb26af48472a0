/*
 * Opens the screen for a tapped accessory. Items marked multiple open either the keychain editor,
 * for saved custom keychains, or the multiple-accessories list; all other items open the detail
 * screen.
 */
package accessories;

import android.content.Intent;

import com.google.gson.Gson;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.module.accessories.AccessoriesDetailActivity;
import com.myapplication.module.accessories.MultipleAccessoriesActivity;
import com.myapplication.module.keychain.KeychainEditorActivity;
import com.myapplication.pojos.AccessoriesPojo;

import java.util.ArrayList;

public final class AccessoriesItemClickListener implements AccessoriesAdapter.OnItemClickListener {
    public final ArrayList<AccessoriesPojo> items;
    public final AccessoriesActivity activity;

    public AccessoriesItemClickListener(ArrayList<AccessoriesPojo> items, AccessoriesActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        // The item is sent as JSON under accessoriesPojo. The keychain branch does not use it and
        // sends the stored keychain JSON instead.
        String json = new Gson().toJson(items.get(i));
        // isMultiple() is text, so only the exact string "true" counts; null or any other text
        // opens the detail screen.
        if ("true".equals(items.get(i).isMultiple())) {
            if (items.get(i).isCutomKeychain()) {
                Intent intent = new Intent(activity, KeychainEditorActivity.class);
                intent.putExtra("keychainData", items.get(i).getKeychainData());
                    activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, MultipleAccessoriesActivity.class);
                intent.putExtra("accessoriesPojo", json);
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, AccessoriesDetailActivity.class);
            intent.putExtra("accessoriesPojo", json);
            activity.startActivity(intent);
        }
    }
}

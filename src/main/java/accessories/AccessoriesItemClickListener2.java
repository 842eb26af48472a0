/*
 * Opens the screen that fits a tapped accessory entry. Category entries (isMultiple() equal to
 * "true") go to the keychain editor with the entry's keychain data when isCutomKeychain() is set,
 * and to the multiple-accessories list otherwise. Every other entry opens the detail screen. The
 * list and detail screens both receive the whole entry as Gson JSON under "accessoriesPojo".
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

public final class AccessoriesItemClickListener2 implements AccessoriesAdapter.OnItemClickListener {

    public final ArrayList<AccessoriesPojo> accessories;
    public final AccessoriesActivity activity;

    public AccessoriesItemClickListener2(ArrayList<AccessoriesPojo> accessories, AccessoriesActivity activity) {
        this.accessories = accessories;
        this.activity = activity;
    }

    @Override // accessories.AccessoriesAdapter.OnItemClickListener
    public void onItemClick(int position) {
        Intent intent2;
        // position must be a valid index into accessories, or get throws before any screen opens.
        String json = new Gson().toJson(this.accessories.get(position));
        if ("true".equals(this.accessories.get(position).isMultiple())) {
            if (this.accessories.get(position).isCutomKeychain()) {
                intent2 = new Intent(this.activity, KeychainEditorActivity.class);
                intent2.putExtra("keychainData", this.accessories.get(position).getKeychainData());
            } else {
                intent2 = new Intent(this.activity, MultipleAccessoriesActivity.class);
                intent2.putExtra("accessoriesPojo", json);
            }
            // The return keeps the detail screen from also opening for category entries.
            this.activity.startActivity(intent2);
            return;
        }
        Intent intent3 = new Intent(this.activity, AccessoriesDetailActivity.class);
        intent3.putExtra("accessoriesPojo", json);
        this.activity.startActivity(intent3);
    }
}

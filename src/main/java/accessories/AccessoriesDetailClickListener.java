/*
 * Handles the tappable controls of the accessory detail screen with one listener class, and the
 * action code fixed at construction picks the behaviour. Code 0 empties the stored cart items and
 * opens the cart, and 1 goes back. Codes 2 and 3 switch between the description and review tabs.
 * Code 4 and any other code start the login check, with the activity's openCartOnSuccess flag set
 * to false or true. Each case works directly on the activity's views and fields, so the activity
 * must have its layout in place before a click arrives.
 */
package accessories;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.accessories.AccessoriesDetailActivity;
import com.myapplication.module.cart.CartActivityNew;

public final class AccessoriesDetailClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch; any value outside 0 to 4 falls to the default branch.
     */
    public final int action;
    public final AccessoriesDetailActivity detailActivity;

    public AccessoriesDetailClickListener(AccessoriesDetailActivity accessoriesDetailActivity, int action) {
        this.action = action;
        this.detailActivity = accessoriesDetailActivity;
    }

    @Override //android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccessoriesDetailActivity accessoriesDetailActivity = this.detailActivity;
                SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                // Writes an empty string rather than removing the key, so later reads get ""
                // instead of their own default value.
                editorEdit.putString("KEY_CART_ITEMS", "");
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // cart activity started next already sees the empty value.
                editorEdit.apply();
                accessoriesDetailActivity.startActivity(new Intent(accessoriesDetailActivity, (Class<?>) CartActivityNew.class));
                break;
            case 1:
                AccessoriesDetailActivity accessoriesDetailActivity2 = this.detailActivity;
                // Goes through the back dispatcher, so any registered back callbacks run before
                // the activity's own back handling.
                accessoriesDetailActivity2.getOnBackPressedDispatcher().onBackPressed();
                break;
            // Description tab: its text and underline take colorPrimary, the review tab takes
            // deselect, and only the description text stays visible. Case 3 is the exact mirror,
            // so a change to one should be matched in the other.
            case 2:
                AccessoriesDetailActivity accessoriesDetailActivity3 = this.detailActivity;
                ((TextView) accessoriesDetailActivity3.findViewById(R.id.tvDesTab)).setTextColor(accessoriesDetailActivity3.getResources().getColor(R.color.colorPrimary));
                accessoriesDetailActivity3.findViewById(R.id.viewDes).setBackgroundColor(accessoriesDetailActivity3.getResources().getColor(R.color.colorPrimary));
                ((TextView) accessoriesDetailActivity3.findViewById(R.id.tvReviewTab)).setTextColor(accessoriesDetailActivity3.getResources().getColor(R.color.deselect));
                accessoriesDetailActivity3.findViewById(R.id.viewRating).setBackgroundColor(accessoriesDetailActivity3.getResources().getColor(R.color.deselect));
                ((TextView) accessoriesDetailActivity3.findViewById(R.id.tvDes)).setVisibility(View.VISIBLE);
                ((LinearLayoutCompat) accessoriesDetailActivity3.findViewById(R.id.llRatingTab)).setVisibility(View.GONE);
                break;
            case 3:
                AccessoriesDetailActivity accessoriesDetailActivity4 = this.detailActivity;
                ((TextView) accessoriesDetailActivity4.findViewById(R.id.tvReviewTab)).setTextColor(accessoriesDetailActivity4.getResources().getColor(R.color.colorPrimary));
                accessoriesDetailActivity4.findViewById(R.id.viewRating).setBackgroundColor(accessoriesDetailActivity4.getResources().getColor(R.color.colorPrimary));
                ((TextView) accessoriesDetailActivity4.findViewById(R.id.tvDesTab)).setTextColor(accessoriesDetailActivity4.getResources().getColor(R.color.deselect));
                accessoriesDetailActivity4.findViewById(R.id.viewDes).setBackgroundColor(accessoriesDetailActivity4.getResources().getColor(R.color.deselect));
                ((TextView) accessoriesDetailActivity4.findViewById(R.id.tvDes)).setVisibility(View.GONE);
                ((LinearLayoutCompat) accessoriesDetailActivity4.findViewById(R.id.llRatingTab)).setVisibility(View.VISIBLE);
                break;
            case 4:
                AccessoriesDetailActivity accessoriesDetailActivity5 = this.detailActivity;
                // The flag is set before checkLogin so it is already in place during that call;
                // false here and true in the default branch is the only difference between the
                // two.
                accessoriesDetailActivity5.openCartOnSuccess = false;
                accessoriesDetailActivity5.checkLogin(accessoriesDetailActivity5);
                break;
            // Also reached by negative codes and any code above 4.
            default:
                AccessoriesDetailActivity accessoriesDetailActivity6 = this.detailActivity;
                accessoriesDetailActivity6.openCartOnSuccess = true;
                accessoriesDetailActivity6.checkLogin(accessoriesDetailActivity6);
                break;
        }
    }
}

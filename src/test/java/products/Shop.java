package products;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.myapplication.pojos.CartPojo;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import testsupport.Orders;

/** What the product screens' tests share: the prefs, a signed-in user, taps on list rows, waiting for answers. */
final class Shop {
    static final String NUMBER = "9000000001";

    private Shop() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);
    }

    /** The prefs the login leaves: the flag, the number and name, and the user's details as the server gave them. */
    static void signIn() {
        prefs().edit().putBoolean("IS_LOGGED_IN2", true).putString("KEY_NUMBER", NUMBER).putString("KEY_NAME", "Asha")
                .putString("USER_DATA", "[{\"Name\":\"Asha\",\"Number\":\"" + NUMBER + "\",\"AddressID\":\"1\"}]").commit();
    }

    /** Lays the list out as the screen would and gives the row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The signed-in number's cart as the server holds it. */
    static List<CartPojo> serverCart() throws Exception {
        return Orders.cart(NUMBER);
    }
}

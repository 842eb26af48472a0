/*
 * Holds order constants and two prices read once from the "casecover" preferences when the class
 * is first loaded. The static block needs the application context to be ready at that point. Later
 * preference writes are not seen unless a caller assigns the public fields.
 */
package app.cover2;

import android.content.Context;
import android.content.SharedPreferences;

import com.myapplication.MyApplication;

import java.util.Objects;

public final class CoverConfig {
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;
    public static int coverPrice;
    public static int deliveryCharge;

    public static final String OPTION_1;
    public static final String OPTION_2;
    public static final String OPTION_3;
    // The editor's start modes under the names the callers use.
    public static final String EDIT_MODE_DEFAULT = "1";
    public static final String EDIT_MODE_WALLPAPER = "2";
    public static final String EDIT_MODE_TEMPLATE = "3";

    static {
        SharedPreferences pricePreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        // The price is stored as a string and defaults to 99 when the key is absent. A non-numeric
        // value makes parseInt throw, which fails class initialisation.
        coverPrice = Integer.parseInt(Objects.requireNonNull(pricePreferences.getString("KEY_COVER_PRICE", "99")));
        SharedPreferences deliveryPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        // Same rule as the cover price, with a default of 60.
        deliveryCharge = Integer.parseInt(Objects.requireNonNull(deliveryPreferences.getString("KEY_DELIVERY_CHARGE", "60")));
        OPTION_1 = "1";
        OPTION_2 = "2";
        OPTION_3 = "3";
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}

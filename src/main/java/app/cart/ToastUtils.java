/*
 * Shows a toast with the given text and duration using the application context, so no activity is
 * needed.
 */
package app.cart;

import android.widget.Toast;

import com.myapplication.MyApplication;

/**
 * Utility for showing toast messages.
 */
public final class ToastUtils {
    public static void showToast(String message, int duration) {
        Toast.makeText(MyApplication.getAppContext(), message, duration)
                .show();
    }
}

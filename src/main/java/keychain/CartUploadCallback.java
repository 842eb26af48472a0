/*
 * Handles the reply to the keychain add-to-cart upload. On a network failure, or any body other
 * than the exact success message, it hides the editor's progress indicator and shows a retry
 * toast. On success it clears the stored cart items, hides progress and opens the cart screen.
 */
package keychain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.keychain.KeychainEditorActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartUploadCallback implements Callback<ResponseBody> {
    public CartUploadCallback(KeychainEditorActivity keychainEditorActivity) {
        this.activity = keychainEditorActivity;
    }

    public final KeychainEditorActivity activity;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        KeychainEditorActivity.dismissProgress(activity);
        Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String responseString = null;
        try {
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    // ResponseBody.string reads the whole body and may throw IOException, which
                    // the catch below rethrows unchanged.
                    responseString = body.string();
                }
            }
            // Success needs an exact string match, so extra whitespace or another field order
            // counts as failure.
            if (responseString == null || responseString.length() == 0
                    || !responseString.equals("{\"Message\":\"Upload succed\"}")) {
                KeychainEditorActivity.dismissProgress(activity);
                Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
                return;
            }

            SharedPreferences prefs =
                    MyApplication.getAppContext().getSharedPreferences(
                            "casecover", Context.MODE_PRIVATE);

            SharedPreferences.Editor edit = prefs.edit();
            // Stores an empty string instead of removing the key, so readers of KEY_CART_ITEMS get
            // "" rather than their default.
            edit.putString("KEY_CART_ITEMS", "");
            edit.apply();
            KeychainEditorActivity.dismissProgress(activity);
            activity.startActivity(new Intent(activity, CartActivityNew.class));
        } catch (Throwable thrown) {
            // Any failure here, including reading the body, leaves onResponse as-is with no toast
            // and progress still shown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast never fails, so
        // the original throwable escapes; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

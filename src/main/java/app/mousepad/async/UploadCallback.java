/*
 * Handles the AddToCart reply for the mousepad editor. Only a body exactly equal to the
 * upload-success JSON message counts as success: it then writes KEY_CART_ITEMS through
 * PrefsWriter, dismisses the progress dialog and opens the cart screen. Any other body, a missing
 * body and transport failures all dismiss the dialog and show a retry toast.
 */
package app.mousepad.async;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.mousepad.MousePadEditorActivity;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

import app.dispatch.PrefsWriter;

public final class UploadCallback implements Callback<ResponseBody> {

    public final MousePadEditorActivity activity;

    public UploadCallback(MousePadEditorActivity mousePadEditorActivity) {
        this.activity = mousePadEditorActivity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            CharSequence it = null;
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole stream and can be consumed only once; an
                    // IOException here is rethrown unchecked.
                    it = body.string();
                }
            }
            // The comparison is exact, so added whitespace or an extra field in the reply takes
            // the failure branch.
            if (it != null && it.length() != 0 && it.equals("{\"Message\":\"Upload succed\"}")) {
                PrefsWriter.write("KEY_CART_ITEMS", "key", "", "value", "casecover", Context.MODE_PRIVATE,
                        "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_CART_ITEMS", "");
                MousePadEditorActivity.dismissProgressDialog(activity);
                activity.startActivity(new Intent(activity, CartActivityNew.class));
            } else {
                MousePadEditorActivity.dismissProgressDialog(activity);
                Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Reached for transport errors such as a lost connection. HTTP error statuses go to
        // onResponse instead, where body() is null and the failure branch runs.
        MousePadEditorActivity.dismissProgressDialog(activity);
        Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

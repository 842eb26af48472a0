/*
 * Handles the server's reply to the cart upload sent by NordeVioUploadTask. A reply counts as
 * success only when the body text equals one exact JSON message. On success, a cart preference is
 * written through PrefsWriter and the cart screen opens. Anything else, including a null response
 * or body, shows a retry toast, as does a transport failure.
 */
package app.nordevio.upload;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.nordevio.NordeVioEditorActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import app.dispatch.PrefsWriter;

/**
 * Ends the upload started by NordeVioUploadTask. Every handled outcome dismisses the progress
 * dialog.
 */
public final class NordeVioUploadCallback implements Callback<ResponseBody> {
    public final NordeVioEditorActivity activity;

    public NordeVioUploadCallback(NordeVioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            CharSequence text = null;
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    // body.string() reads the whole body once and can throw an IOException, which
                    // the catch below rethrows unchanged.
                    text = body.string();
                }
            }
            // The match is exact, so extra whitespace or a different field order counts as
            // failure.
            if (text != null && text.length() != 0 && text.equals("{\"Message\":\"Upload succed\"}")) {
                PrefsWriter.write("KEY_CART_ITEMS", "key", "", "value", "casecover", Context.MODE_PRIVATE,
                        "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_CART_ITEMS", "");
                NordeVioEditorActivity.dismissProgressDialog(activity);
                Intent intent = new Intent(activity, CartActivityNew.class);
                activity.startActivity(intent);
            } else {
                NordeVioEditorActivity.dismissProgressDialog(activity);
                Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Throwable t) {
            // Rethrows the original throwable without wrapping, so checked exceptions from reading
            // the body leave this callback.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        NordeVioEditorActivity.dismissProgressDialog(activity);
        Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG)
                .show();
    }

    // Rethrows checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}

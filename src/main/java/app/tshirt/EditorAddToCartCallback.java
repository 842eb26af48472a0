/*
 * Handles the server's reply when a customized T-shirt from the editor is added to the cart. An
 * exact success body leads to PrefsWriter.write, dismissing the editor's progress and opening
 * CartActivityNew. Any other outcome dismisses progress and shows a retry toast.
 */
package app.tshirt;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.tshirt.TshirtEditorActivity;

import java.io.IOException;

import app.dispatch.PrefsWriter;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditorAddToCartCallback implements Callback<ResponseBody> {

  private final TshirtEditorActivity activity;

  public EditorAddToCartCallback(TshirtEditorActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      // A null response or null body becomes null and takes the error branch; string() consumes
      // the body, so it is read only here.
      String resString = response == null ? null : (response.body() == null ? null : response.body().string());
      // Only this exact literal counts as success, and any variation in spacing or wording is
      // treated as an error.
      if (!(resString == null || resString.length() == 0) && resString.equals("{\"Message\":\"Upload succed\"}")) {
        PrefsWriter.write("KEY_CART_ITEMS", "key", "", "value", "casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_CART_ITEMS", "");

        TshirtEditorActivity.dismissProgress(activity);
        activity.startActivity(new Intent(activity, CartActivityNew.class));
      } else {
        TshirtEditorActivity.dismissProgress(activity);
        Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
      }
    } catch (IOException e) {
      // An IOException while reading the body escapes the callback unchecked instead of reaching
      // either branch.
      throw sneakyThrow(e);
    }
  }

  @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
    TshirtEditorActivity.dismissProgress(activity);
    Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
  }

  // Rethrows the exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

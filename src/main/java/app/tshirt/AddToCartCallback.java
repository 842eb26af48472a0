/*
 * Handles the server's reply when a ready-made T-shirt is added to the cart from the detail
 * screen. If the body exactly matches the expected success message, it calls PrefsWriter.write,
 * hides the detail screen's progress and opens CartActivityNew. A different body, a missing body
 * or a transport failure hides progress and shows the same retry toast.
 */
package app.tshirt;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.tshirt.TshirtDetailActivity;

import java.io.IOException;

import app.dispatch.PrefsWriter;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddToCartCallback implements Callback<ResponseBody> {

  private final TshirtDetailActivity activity;

  public AddToCartCallback(TshirtDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      // The body is read once into a string, and a null response or null body yields null, which
      // falls to the error branch.
      String resString = response == null ? null : (response.body() == null ? null : response.body().string());
      // Success needs an exact character match with this literal, so extra whitespace or a
      // different field order counts as failure.
      if (!(resString == null || resString.length() == 0) && resString.equals("{\"Message\":\"Upload succed\"}")) {
          PrefsWriter.write("KEY_CART_ITEMS", "key", "", "value", "casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_CART_ITEMS", "");

        TshirtDetailActivity.hideProgress(activity);
        activity.startActivity(new Intent(activity, CartActivityNew.class));
      } else {
        TshirtDetailActivity.hideProgress(activity);
        Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
      }
    } catch (IOException e) {
      // A failure while reading the body is rethrown unchecked, so it propagates out of the
      // callback instead of reaching either branch.
      throw sneakyThrow(e);
    }
  }

  @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
    TshirtDetailActivity.hideProgress(activity);
    Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
  }

  // Rethrows the exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

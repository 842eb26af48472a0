/*
 * Adds the ready-made T-shirt shown on the detail screen to the cart once a size is chosen. It
 * shows progress and writes the size and a preview URL into the activity's product. It then builds
 * plain-text multipart fields from the first stored user profile and the serialized product, and
 * enqueues the upload with AddToCartCallback, which handles the reply. Any exception thrown before
 * enqueueing hides progress and shows the retry toast.
 */
package app.tshirt;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.tshirt.TshirtDetailActivity;
import com.myapplication.pojos.MyProfileRes;
import com.myapplication.pojos.TshirtMasterDataRes;

import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import app.network.RetrofitClient;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class AddToCartOnSizeListener implements OnSizeSelectedListener {

  private final TshirtDetailActivity activity;

  public AddToCartOnSizeListener(TshirtDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onSizeSelected(String size) {
    try {
      TshirtDetailActivity.showProgress(activity);
      // Size and URL are set before the product is serialized below, so the JSON sent as objectstr
      // carries both.
      activity.product.setSelectedSize(size);
      TshirtMasterDataRes res = activity.product;
      // Only the first comma-separated preview entry is used: "front.png,back.png" gives the
      // getDomainCommon() base plus "DataUploadAdmin/Tshirt/front.png".
      res.setUrl(
          CipherClient.getDomainCommon() + "DataUploadAdmin/Tshirt/" + StringsKt.split(
              activity.product.getPreviewImg(), new String[]{ "," }, false, 0).get(0));

      Type listType = new CartProfileListType().getType();
      Gson gson = new Gson();
      SharedPreferences registrationDetails =
          MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
      // The profile list is stored as JSON under USER_DATA; if it is absent or empty,
      // userData.get(0) below throws and the catch shows the error toast.
      List<MyProfileRes> userData =
          gson.fromJson(registrationDetails.getString("USER_DATA", ""), listType);

      RequestBody name = RequestBody.Companion.create(String.valueOf(userData.get(0).getName()),
          MediaType.Companion.parse("text/plain"));

      RequestBody phone =
          RequestBody.Companion.create(String.valueOf(userData.get(0).getNumber()), MediaType.Companion.parse("text/plain"));
      // The type field is always the constant TS_REDY and the quantity is always 1.
      RequestBody type = RequestBody.Companion.create("TS_REDY",MediaType.Companion.parse("text/plain"));
      RequestBody title = RequestBody.Companion.create(String.valueOf(activity.product.getName()),MediaType.Companion.parse("text/plain"));
      RequestBody quantity = RequestBody.Companion.create("1",MediaType.Companion.parse("text/plain"));
      RequestBody objectstr = RequestBody.Companion.create(new Gson().toJson(activity.product).toString(),
          MediaType.Companion.parse("text/plain"));

      // Executing the network call
      RetrofitClient.getInstance()
          .getService()
          .uploadTshirtOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", phone,name,type,title,objectstr,quantity)
          .enqueue(new AddToCartCallback(activity));
    } catch (Exception e) {
      e.printStackTrace();
      TshirtDetailActivity.hideProgress(activity);
      Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
    }
  }
}

package testsupport;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.MyProfileRes;

import app.network.CartCallback;
import app.network.DetailResponseCallback;
import app.network.LiveDataCallback;
import app.network.RetrofitClient;
import app.network.ShopRepository;

import java.util.List;
import java.util.Map;

import net.idik.lib.cipher.so.CipherClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.robolectric.RuntimeEnvironment;

/** Seeds the backend stand-in as the app's own calls do: a signed-in number with one placed order. */
public final class Orders {
    private Orders() {
    }

    private static RequestBody text(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /** Registers the number with one address and signs it in as the login does; gives the user's details as the server gave them. */
    public static String signIn(String number) throws Exception {
        MutableLiveData<ResponseBody> registered = new MutableLiveData<>();
        RetrofitClient.getInstance().getService().getResponse(CipherClient.getDomain() + "WebServices/MobileApp/Register.php?Name=Asha&Number=" + number
                + "&AddressName=Asha&AddressNumber=" + number + "&Street=MG%20Road&Landmark=&City=Delhi&District=Delhi"
                + "&State=Delhi&Pincode=110001&House=4").enqueue(new DetailResponseCallback(registered));
        String user = Backend.await(registered).string();
        RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_NUMBER", number).putBoolean("IS_LOGGED_IN2", true).putString("USER_DATA", user).commit();
        return user;
    }

    /** Puts one item in the number's cart through the app's add-to-cart call. */
    public static void addToCart(String number, String item, String model, String tsData) throws Exception {
        MutableLiveData<ResponseBody> added = new MutableLiveData<>();
        RetrofitClient.getInstance().getService().uploadTshirtOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php",
                text(number), text("Asha"), text(item), text(model), text(tsData), text("1")).enqueue(new LiveDataCallback<>(added));
        Backend.await(added);
    }

    /** The number's cart as the server holds it. */
    public static List<CartPojo> cart(String number) throws Exception {
        MutableLiveData<List<CartPojo>> cart = new MutableLiveData<>();
        RetrofitClient.getInstance().getService().getCart(CipherClient.getDomain() + "WebServices/MobileApp/MyCart.php?Number=" + number)
                .enqueue(new CartCallback(cart));
        return Backend.await(cart);
    }

    /** Registers the number, signs it in, puts a T-shirt in its cart and places it cash on delivery; gives the order id. */
    public static String placeOne(String number) throws Exception {
        String user = signIn(number);
        addToCart(number, "TS_REDY", "Mountain Tee", "{\"price\":\"499\"}");
        String orderId = cart(number).get(0).getOrderID();
        Backend.await(ShopRepository.getInstance().updateCart("PlaceOrder&OrderID=" + orderId + "&TransactionID=COD&AddressID="
                + new Gson().fromJson(user, MyProfileRes[].class)[0].getAddressID() + "&NordeVio=0"));
        return orderId;
    }

    /** The shop ships the order (its admin side, which the app has no call for): status 1 with a courier and tracking id. */
    @SuppressWarnings("unchecked")
    public static void ship(Backend backend, String orderId, String courier, String trackingId) throws Exception {
        java.lang.reflect.Field field = backend.server.getClass().getDeclaredField("orders");
        field.setAccessible(true);
        for (Map<String, Object> order : (List<Map<String, Object>>) field.get(backend.server)) {
            if (orderId.equals(order.get("OrderID"))) {
                order.put("Status", "1");
                order.put("ShippedVIA", courier);
                order.put("TrackingID", trackingId);
            }
        }
    }

    /** The support requests the backend stored. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> supportRequests(Backend backend) throws Exception {
        java.lang.reflect.Field field = backend.server.getClass().getDeclaredField("support");
        field.setAccessible(true);
        return (List<Map<String, Object>>) field.get(backend.server);
    }
}

package app.network;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.myapplication.MyApplication;
import com.myapplication.pojos.AccessoriesPojo;
import com.myapplication.pojos.StickerPojoMain;

import java.util.ArrayList;
import java.util.List;

import app.cover2.AppUtils;
import net.idik.lib.cipher.so.CipherClient;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The screens' reads and cart updates: each call checks the network, enqueues its request and posts the answer,
 * or null when there is no network or the call fails, into a new LiveData.
 */
public final class ShopRepository {
    public static final ShopRepository INSTANCE = new ShopRepository();

    public static ShopRepository getInstance() {
        return INSTANCE;
    }

    /** A catalogue read under the common domain, such as "StockManagment/AllModelForMobileApp.php". */
    public LiveData<ResponseBody> fetchByPath(String path) {
        return enqueue(api().getResponse(CipherClient.getDomainCommon() + path));
    }

    /** The marketplace items of a category or a search: "GetMarketPlaceItemsDP.php?type=..." and the like. */
    public LiveData<ArrayList<AccessoriesPojo>> getAccessories(String query) {
        return enqueue(api().getAccessories(CipherClient.getDomainCommon() + "Marketplace/" + query));
    }

    public LiveData<List<StickerPojoMain>> getStickers() {
        return enqueue(api().getStickers(CipherClient.getDomainCommon() + "Stickers/GetStickers.php"));
    }

    /** The signed-in number's profile and addresses: "No Data" or a list of MyProfileRes. */
    public LiveData<ResponseBody> getUserDetails() {
        return enqueue(api().getResponse(mobileApp("GetUserDetails.php?Number=") + getPreference("KEY_NUMBER")));
    }

    /** The signed-in number's orders: "No Data" or a list of MyOrderPojo. */
    public LiveData<ResponseBody> getMyOrders() {
        return enqueue(api().getResponse(mobileApp("MyOrders.php?Number=") + getPreference("KEY_NUMBER")));
    }

    /** A cart operation such as "DeleteOrder&OrderID=5"; posts the server's answer as text. */
    public LiveData<String> updateCart(String operation) {
        MutableLiveData<String> data = new MutableLiveData<>();
        if (online()) {
            api().getResponse(mobileApp("UpdateCart.php?Operation=") + operation).enqueue(new EditAddressCallback(data));
        } else {
            data.setValue(null);
        }
        return data;
    }

    public String getPreference(String key) {
        return MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).getString(key, "");
    }

    public String getPrefValue(String key) {
        return Uri.encode(getPreference(key));
    }

    public String getEncodedPreference(String key) {
        return getPrefValue(key);
    }

    private static String mobileApp(String endpoint) {
        return CipherClient.getDomain() + "WebServices/MobileApp/" + endpoint;
    }

    private static ApiService api() {
        return RetrofitClient.getInstance().getService();
    }

    private static boolean online() {
        return AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext());
    }

    private static <T> LiveData<T> enqueue(Call<T> call) {
        MutableLiveData<T> data = new MutableLiveData<>();
        if (online()) {
            call.enqueue(new LiveDataCallback<>(data));
        } else {
            data.setValue(null);
        }
        return data;
    }
}

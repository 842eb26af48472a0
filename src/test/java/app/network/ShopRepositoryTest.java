package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.CheckSoftCoverStockRes;
import com.myapplication.pojos.MyProfileRes;

import net.idik.lib.cipher.so.CipherClient;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/** The app's ApiService, ShopRepository and callbacks against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopRepositoryTest {
    @Rule
    public Backend backend = new Backend();

    private final ApiService api = RetrofitClient.getInstance().getService();
    private final ShopRepository repository = ShopRepository.getInstance();

    private static RequestBody text(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private static void signIn(String number) {
        RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_NUMBER", number).commit();
    }

    private String addToCart(String number, String item) throws Exception {
        MutableLiveData<ResponseBody> answer = new MutableLiveData<>();
        api.uploadTshirtOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", text(number), text("Asha"),
                text(item), text("Galaxy M31"), text("{\"price\":\"399\"}"), text("1")).enqueue(new LiveDataCallback<>(answer));
        return Backend.await(answer).string();
    }

    private List<CartPojo> cart(String number) throws Exception {
        MutableLiveData<List<CartPojo>> data = new MutableLiveData<>();
        api.getCart(CipherClient.getDomain() + "WebServices/MobileApp/MyCart.php?Number=" + number).enqueue(new CartCallback(data));
        return Backend.await(data);
    }

    @Test
    public void oneNumbersCartRoundTripThatAnotherNumberDoesNotSee() throws Exception {
        MutableLiveData<ResponseBody> registered = new MutableLiveData<>();
        api.getResponse(CipherClient.getDomain() + "WebServices/MobileApp/Register.php?Name=Asha&Number=9000000001"
                + "&AddressName=Asha&AddressNumber=9000000001&Street=MG%20Road&Landmark=&City=Delhi&District=Delhi"
                + "&State=Delhi&Pincode=110001&House=4").enqueue(new DetailResponseCallback(registered));
        String addressId = new Gson().fromJson(Backend.await(registered).string(), MyProfileRes[].class)[0].getAddressID();
        assertEquals("{\"Message\":\"Upload succed\"}", addToCart("9000000001", "TS_REDY"));
        assertEquals("{\"Message\":\"Upload succed\"}", addToCart("9000000001", "Dalnetor"));
        List<CartPojo> items = cart("9000000001");
        assertEquals(2, items.size());
        assertTrue(cart("9000000002").isEmpty());
        String kept = items.get(0).getOrderID();
        String deleted = items.get(1).getOrderID();

        signIn("9000000001");
        String ok = "Record Updated Successfully";
        assertEquals(ok, Backend.await(repository.updateCart("ChangeQuantity&Quantity=3&OrderID=" + kept)).trim());
        assertEquals(3, cart("9000000001").get(0).getQuantity());
        assertEquals(ok, Backend.await(repository.updateCart("ChangeQuantityKeyChain&Quantity=1&OrderID=" + kept)).trim());
        assertEquals(1, cart("9000000001").get(0).getKeychain());
        assertEquals(ok, Backend.await(repository.updateCart("DeleteOrder&OrderID=" + deleted)).trim());
        assertEquals(ok, Backend.await(repository.updateCart("PlaceOrder&OrderID=" + kept
                + "&TransactionID=pay_1&AddressID=" + addressId + "&NordeVio=0")).trim());
        assertTrue(cart("9000000001").isEmpty());
        assertTrue(Backend.await(repository.getMyOrders()).string().contains(kept));

        signIn("9000000002");
        assertEquals("No Data", Backend.await(repository.getMyOrders()).string());
        assertNotEquals(ok, Backend.await(repository.updateCart("DeleteOrder&OrderID=" + kept)).trim());
    }

    @Test
    public void anUnknownNumberReadsNoData() throws Exception {
        signIn("9999999999");
        assertEquals("No Data", Backend.await(repository.getUserDetails()).string());
    }

    @Test
    public void coverStockIsAnsweredPerIdAsked() throws Exception {
        MutableLiveData<List<CheckSoftCoverStockRes>> data = new MutableLiveData<>();
        api.getSoftCoverStock(CipherClient.getDomainCommon() + "DataUploadAdmin/CheckCoverStock.php?MP=&Dalnetor=&SoftCover=401,999"
                + "&SublimationCover=Galaxy M31").enqueue(new CheckStockCallback(data));
        List<CheckSoftCoverStockRes> stock = Backend.await(data);
        assertEquals(3, stock.size());
        assertEquals(5, (int) stock.stream().filter(s -> "401".equals(s.getId())).findFirst().get().getStock());
        assertEquals(0, (int) stock.stream().filter(s -> "999".equals(s.getId())).findFirst().get().getStock());
    }

    @Test
    public void aCustomItemWithoutItsImagesIsRefused() throws Exception {
        assertNotEquals("{\"Message\":\"Upload succed\"}", addToCart("9000000001", "TS_CUST"));
        assertTrue(cart("9000000001").isEmpty());
    }
}

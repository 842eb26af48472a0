package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.myapplication.pojos.ComonConfigRes;

import net.idik.lib.cipher.so.CipherClient;

import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void configArrivesParsed() throws Exception {
        MutableLiveData<ComonConfigRes> data = new MutableLiveData<>();
        RetrofitClient.getInstance().getService()
                .getConfig(CipherClient.getDomain() + "WebServices/MobileApp/CommonConfig2021.php")
                .enqueue(new ConfigCallback(data));
        ComonConfigRes config = Backend.await(data);
        assertTrue(config.getVersion() <= 20);
        assertEquals(2, (int) config.getSpanCount());
        assertTrue(config.getMarketPlace().stream().anyMatch(tile -> "CUSTOM_MobileCover".equals(tile.getName())));
    }

    @Test
    public void failedCallPostsNull() throws Exception {
        MutableLiveData<ComonConfigRes> data = new MutableLiveData<>();
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        RetrofitClient.getInstance().getService()
                .getConfig("http://127.0.0.1:" + port + "/WebServices/MobileApp/CommonConfig2021.php")
                .enqueue(new ConfigCallback(data));
        assertNull(Backend.await(data));
    }
}

package app.network;

import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.myapplication.pojos.ComonConfigRes;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** The app's ApiService and callbacks when the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ShopRepositoryTest {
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

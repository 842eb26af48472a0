package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.rules.ExternalResource;

import backend.ShopServer;

/** Runs the backend stand-in on a free port of 127.0.0.1 for one test, with CipherClient's setting pointed at it. */
public class Backend extends ExternalResource {
    public ShopServer server;

    @Override
    protected void before() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("backend.url");
    }

    /** Idles the main looper until the call's answer arrives there (at most ten seconds). */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        boolean[] arrived = {false};
        data.observeForever(value -> arrived[0] = true);
        for (int i = 0; i < 500 && !arrived[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }
}

package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;

import backend.OutsideHosts;
import backend.ShopServer;

/**
 * Runs the backend stand-in on a free port of 127.0.0.1 for one test, with CipherClient's setting pointed at it and
 * the proxy and trust store settings that lead the outside hosts the app names to it.
 */
public class Backend extends ExternalResource {
    public ShopServer server;

    @Override
    protected void before() throws Exception {
        server = ShopServer.start(0);
        up();
        server.outside.settings().forEach(System::setProperty);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("backend.url");
        server.outside.settings().keySet().stream().filter(k -> !OutsideHosts.trust().containsKey(k)).forEach(System::clearProperty);
    }

    /** Points the app at a closed port of 127.0.0.1, as if the server were down. */
    public void down() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    /** Points the app at the running server again. */
    public void up() {
        System.setProperty("backend.url", server.url());
    }

    /** Idles the main looper (the server's answers arrive there) until the value is there, at most ten seconds. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T got = value.get();
        for (int i = 0; i < 200 && (got == null || Boolean.FALSE.equals(got)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            got = value.get();
        }
        return got;
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        waitFor(done::getAsBoolean);
    }

    /** The next screen that the activity starts, once the app's work has got that far. */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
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

package testsupport;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

/** What the Android host starts before the app: Robolectric runs no manifest initializer, so WorkManager is started here. */
public final class Host {
    private Host() {
    }

    public static void startWorkManager() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }
}

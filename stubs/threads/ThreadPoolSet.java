// Stands in for PRDownloader's ExecutorSupplier, under the name MyApplication imports: the
// background executor for downloads and clean-up, and the main thread for callbacks.
package threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolSet {
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Executor mainThread = new Handler(Looper.getMainLooper())::post;
}

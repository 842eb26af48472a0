// Stands in for PRDownloader's DownloadRequestQueue (com.mindorks.android:prdownloader): the
// running downloads, and cancelling them all.
package download;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import downloader.DownloaderConfig;
import threads.ThreadPoolSet;
import threads.ThreadPools;

public class DownloadRequestQueue {
    private static final DownloadRequestQueue instance = new DownloadRequestQueue();

    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    public static DownloadRequestQueue getInstance() {
        return instance;
    }

    int add(DownloadRequest request) {
        // Each added request takes the next number from 1 up, unlike PRDownloader, which derives
        // the id from the URL, folder and file name, so the same download always gets the same id
        // there.
        request.id = lastId.incrementAndGet();
        requests.put(request.id, request);
        request.future = ThreadPools.getInstance().pools.executor.submit(request::run);
        return request.id;
    }

    void finish(DownloadRequest request) {
        requests.remove(request.id);
    }

    // Stops every download, tells its cancel listener, and removes its partial file.
    public void cancelAll() {
        ThreadPoolSet pools = ThreadPools.getInstance().pools;
        for (DownloadRequest request : requests.values()) {
            request.cancelled = true;
            if (request.future != null) {
                request.future.cancel(true);
            }
            if (request.onCancelListener != null) {
                pools.mainThread.execute(request.onCancelListener::onCancel);
            }
            String tempPath = request.tempPath();
            pools.executor.execute(() -> {
                new File(tempPath).delete();
                DownloaderConfig.config.provider.remove(tempPath);
            });
            requests.remove(request.id);
        }
    }
}

// Stands in for PRDownloader.cleanUp(days) (com.mindorks.android:prdownloader), under the name
// MyApplication imports: deletes partial downloads not updated for the given number of days.
package task;

import java.io.File;

import downloader.DownloaderConfig;
import provider.DownloadStore;

public class RunnableTask implements Runnable {
    private final int days;

    public RunnableTask(int days) {
        this.days = days;
    }

    @Override
    public void run() {
        DownloadStore store = DownloaderConfig.config.provider;
        for (String path : store.updatedBefore(System.currentTimeMillis() - days * 86400000L)) {
            new File(path).delete();
            store.remove(path);
        }
    }
}

// Stands in for PRDownloader.initialize (com.mindorks.android:prdownloader), under the name
// MyApplication imports: completes the configuration and starts the worker threads.
package downloader;

import connection.ConnectionFactory;
import threads.ThreadPools;
import util.PostRunnable;

public class DownloadInitializer {

    public static void initialize() {
        DownloaderConfig config = DownloaderConfig.config;
        if (config.connectionFactory == null) {
            config.connectionFactory = new ConnectionFactory();
        }
        if (config.provider == null) {
            config.provider = new PostRunnable(0);
        }
        ThreadPools.getInstance();
    }
}

// Stands in for PRDownloader's configuration holder (PRDownloaderConfig / ComponentHolder), under
// the name MyApplication imports.
package downloader;

import connection.ConnectionFactory;
import provider.DownloadStore;

public class DownloaderConfig {
    public static final DownloaderConfig config = new DownloaderConfig();

    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    // Sent as the User-Agent.
    public String tag = "PRDownloader";
    public ConnectionFactory connectionFactory;
    public DownloadStore provider;
}

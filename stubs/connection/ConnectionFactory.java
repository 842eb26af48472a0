// Stands in for PRDownloader's HTTP client (com.mindorks.android:prdownloader, DefaultHttpClient),
// under the renamed package that MyApplication imports: opens the download's connection with the
// configured timeouts and user agent, from a byte offset when a partial file is resumed.
package connection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import downloader.DownloaderConfig;

public class ConnectionFactory {

    public HttpURLConnection open(String url, long fromByte) throws IOException {
        DownloaderConfig config = DownloaderConfig.config;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setRequestProperty("User-Agent", config.tag);
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        return connection;
    }
}

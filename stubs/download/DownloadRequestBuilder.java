// Stands in for PRDownloader's DownloadRequestBuilder (com.mindorks.android:prdownloader): what to
// fetch, and the folder and file name to write it to.
package download;

public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}

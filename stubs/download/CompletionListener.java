// Stands in for PRDownloader's OnDownloadListener (com.mindorks.android:prdownloader).
package download;

public interface CompletionListener {
    void onDownloadComplete();

    void onError(String error);
}

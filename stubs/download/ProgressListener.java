// Stands in for PRDownloader's OnProgressListener (com.mindorks.android:prdownloader).
package download;

public interface ProgressListener {
    // totalBytes is -1 when the server does not say.
    void onProgress(long currentBytes, long totalBytes);
}

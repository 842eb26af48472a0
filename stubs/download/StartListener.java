// Stands in for PRDownloader's OnStartOrResumeListener (com.mindorks.android:prdownloader).
package download;

public interface StartListener {
    default void onStartOrResume() {
    }
}

// Stands in for PRDownloader's OnCancelListener (com.mindorks.android:prdownloader).
package download;

public interface CancelListener {
    default void onCancel() {
    }
}

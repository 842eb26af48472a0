// Stands in for PRDownloader's OnPauseListener (com.mindorks.android:prdownloader); the app never
// pauses a download, so nothing calls it.
package download;

public interface PauseListener {
}

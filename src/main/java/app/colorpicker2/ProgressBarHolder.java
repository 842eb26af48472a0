package app.colorpicker2;

import android.widget.ProgressBar;

/**
 * Shows font download progress on a progress bar as a percentage of the total bytes.
 */
public class ProgressBarHolder implements download.ProgressListener {

    public final ProgressBar progressBar;

    public ProgressBarHolder(FontAdapter fontAdapter, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // A total of zero or less leaves the bar unchanged; otherwise 250 of 1000 bytes sets the
        // bar to 25.
        if (totalBytes > 0) {
            progressBar.setProgress((int) (currentBytes * 100 / totalBytes));
        }
    }

}

/*
 * Tracks a batch of downloads behind a progress dialog. Each completion adds one to the counter
 * holder, so listeners given the same holder add to a single count. When the count reaches total,
 * the dialog closes and the imgTypeface view is clicked. Until then, the progress bar shows the
 * percentage done.
 */
package app.renlaNia;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Ref;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;

public final class DownloadProgressListener implements DownloadStatusListenerV1 {
    public final Ref.IntRef counter;
    public final int total;
    public final Dialog dialog;
    public final RenlaNiaActivity activity;

    public DownloadProgressListener(Ref.IntRef counter, int total, Dialog dialog, RenlaNiaActivity activity) {
        this.counter = counter;
        this.total = total;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete(DownloadRequest task) {
        // The pre-increment counts this download before the check. With total 5, the second
        // completion sets the bar to 2 * 100 / 5 = 40, and the fifth closes the dialog.
        if (++counter.element == total) {
            dialog.dismiss();
            ((LinearLayout) activity.findViewById(R.id.imgTypeface)).performClick();
        } else {
            ((ProgressBar) dialog.findViewById(R.id.progressbar))
                    .setProgress(counter.element * 100 / total);
        }
    }

    @Override
    public void onProgress(DownloadRequest task, long total, long accumulated, int percent) {
    }

    @Override
    public void onDownloadFailed(DownloadRequest task, int statusCode, String error) {
        // A failed font ends the batch: the count could no longer reach the total.
        dialog.dismiss();
    }
}

package app.colorpicker2;

import android.app.Dialog;
import android.view.View;

import java.util.Map;
import java.util.concurrent.Future;

public class CancelDownloadClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDownloadClickListener(FontAdapter fontAdapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel every queued download before closing the dialog
        // Every entry in the queue is cancelled, not just this font's download.
        download.DownloadRequestQueue.getInstance().cancelAll();
        // Closed only after every entry has been handled.
        this.dialog.dismiss();
    }
}

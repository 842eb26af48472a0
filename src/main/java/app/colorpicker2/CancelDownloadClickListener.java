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
        r3.b_2 queue = r3.b_2.a();
        // Every entry in the queue is cancelled, not just this font's download.
        for (Map.Entry<Integer, t3.a_2> entry : queue.a.entrySet()) {
            t3.a_2 request = entry.getValue();
            if (request != null) {
                request.q = 5;
                Future future = request.e;
                if (future != null) {
                    // cancel(true) also interrupts the task if it is already running.
                    future.cancel(true);
                }
                ((n3.b_2) n3.a_2.a().a).c.execute(new t3.d_2(request));
                String path = u3.c_2.c(request.b, request.c);
                int downloadId = request.p;
                ((n3.b_2) n3.a_2.a().a).b.execute(new u3.a_2(downloadId, path));
                queue.a.remove(Integer.valueOf(request.p));
            }
        }
        // Closed only after every entry has been handled.
        this.dialog.dismiss();
    }
}

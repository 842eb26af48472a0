package homeui;

import android.app.Dialog;

import com.dprint.customize.mobile.cover.photo.R;
import com.willy.ratingbar.ScaleRatingBar;

/** One step of the rate dialog's opening animation: fills the stars up to this step (0 to 4). */
public final class DelayedRatingReveal implements Runnable {
    public final Dialog dialog;
    public final int step;

    public DelayedRatingReveal(Dialog dialog, int step) {
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public void run() {
        ((ScaleRatingBar) dialog.findViewById(R.id.simpleRatingBar)).setRating(step + 1);
    }
}

/*
 * Gesture callbacks for a StickerTextView: a double tap asks its listener, if one is set, to start
 * editing. onDown and onDoubleTapEvent return true to report those events as handled, and a long
 * press keeps the default behaviour.
 */
package app.colorpicker2;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final StickerTextView host;

    public DoubleTapListener(StickerTextView host) {
        this.host = host;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        if (host.listener != null) {
            host.listener.onEdit();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

}

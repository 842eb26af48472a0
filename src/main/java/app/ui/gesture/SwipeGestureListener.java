/*
 * Turns fling gestures into vertical swipe calls on a PaymentFragment and leaves taps and scrolls
 * unhandled.
 */
package app.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import payment.PaymentFragment;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public PaymentFragment listener;

    public SwipeGestureListener(PaymentFragment listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Screen Y grows downward, so a fling from y=500 to y=200 is upward and calls onSwipeUp;
        // equal Y counts as down.
        if (e1.getY() > e2.getY()) {
            //Move Up Side
            listener.onSwipeUp();
        } else {
            //Swipe Down Side
            listener.onSwipeDown();
        }

        // Returns false whichever way it went, leaving the fling unconsumed.
        return false;
    }
}

/*
 * Tracks a two-finger gesture by comparing a stored previous event with a private copy of the
 * current one, using the pointers named by primaryId and secondaryId. updateState works out the
 * span vector, the midpoint focus and the summed pressures from the current event's two pointers.
 * It needs prevEvent to already hold an event and both ids to be present in both events; otherwise
 * it sets invalid and logs. reset recycles both stored copies, sets both ids to -1 and clears the
 * flags. The listener is only stored; this class makes no calls on it.
 */
package app.overlay;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.myapplication.pojos.Vector2D;

public class ScaleGestureHelper {
    public MotionEvent currEvent;
    public boolean invalid;
    public float pressure;
    public boolean inProgress;
    public int primaryId;
    public MotionEvent prevEvent;
    public float focusX;
    public float focusY;
    public int secondaryId;
    public boolean started;
    public float prevPressure;
    public Vector2D spanVector = new Vector2D();
    public final Listener listener;

    public ScaleGestureHelper(Listener listener) {
        this.listener = listener;
    }

    // first pointer index that is neither the given pointer's index nor the excluded index, or -1
    public final int findThirdPointerIndex(MotionEvent event, int pointerId, int excludedIndex) {
        int index = 0;
        int pointerCount = event.getPointerCount();
        // If pointerId is absent, findPointerIndex gives -1, which matches no index, so only
        // excludedIndex is skipped. With three pointers, pointerId at index 0 and excludedIndex 1,
        // the loop returns 2; with only those two pointers it returns -1.
        int pointerIndex = event.findPointerIndex(pointerId);
        int result = -1;
        while (true) {
            if (index >= pointerCount) {
                break;
            }
            if (index != excludedIndex && index != pointerIndex) {
                result = index;
                break;
            }
            index++;
        }
        return result;
    }

    public final void reset() {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        if (this.currEvent != null) {
            this.currEvent.recycle();
            this.currEvent = null;
        }
        this.inProgress = false;
        this.primaryId = -1;
        this.secondaryId = -1;
        this.invalid = false;
    }

    public final void updateState(View view, MotionEvent motionEvent) {
        if (this.currEvent != null) {
            this.currEvent.recycle();
        }
        // The copy belongs to this helper and is recycled by reset or by the next call; the
        // earlier copy is recycled first so pooled events are not leaked.
        this.currEvent = MotionEvent.obtain(motionEvent);
        // Cleared first, so an update that fails leaves a zero span.
        this.spanVector.set(0.0f, 0.0f);
        MotionEvent previousEvent = this.prevEvent;
        int prevPrimaryIndex = previousEvent.findPointerIndex(this.primaryId);
        int prevSecondaryIndex = previousEvent.findPointerIndex(this.secondaryId);
        int currPrimaryIndex = motionEvent.findPointerIndex(this.primaryId);
        int currSecondaryIndex = motionEvent.findPointerIndex(this.secondaryId);
        // A missing pointer in either event gives an index of -1, which skips the calculation and
        // marks the stream invalid.
        if (prevPrimaryIndex >= 0 && prevSecondaryIndex >= 0 && currPrimaryIndex >= 0 && currSecondaryIndex >= 0) {
            float x = previousEvent.getX(prevPrimaryIndex);
            float y = previousEvent.getY(prevPrimaryIndex);
            float x2 = previousEvent.getX(prevSecondaryIndex);
            float y2 = previousEvent.getY(prevSecondaryIndex);
            float x3 = motionEvent.getX(currPrimaryIndex);
            float y3 = motionEvent.getY(currPrimaryIndex);
            float x4 = motionEvent.getX(currSecondaryIndex);
            float y4 = motionEvent.getY(currSecondaryIndex);
            // The span points from the primary pointer to the secondary one in the current event.
            // Primary (100,200) and secondary (300,260) give span (200,60) and focus (200,230).
            this.spanVector.set(x4 - x3, y4 - y3);
            this.focusX = x3 + (0.5f * (x4 - x3));
            this.focusY = y3 + (0.5f * (y4 - y3));
            motionEvent.getEventTime();
            previousEvent.getEventTime();
            this.pressure = motionEvent.getPressure(currPrimaryIndex) + motionEvent.getPressure(currSecondaryIndex);
            this.prevPressure = previousEvent.getPressure(prevPrimaryIndex) + previousEvent.getPressure(prevSecondaryIndex);
            return;
        }
        // Stays set until reset is called.
        this.invalid = true;

        Log.e("ScaleGestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
    }

    public static interface Listener {
    }

    public static class NoOpListener implements Listener {
    }
}

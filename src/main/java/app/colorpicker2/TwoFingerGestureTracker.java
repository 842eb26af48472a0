/*
 * Tracks a two-pointer gesture by comparing the current MotionEvent with a stored previous one.
 * updateState copies the incoming event into currEvent and looks up both tracked pointer ids in
 * the previous and current events. From the current event it computes the span vector from the
 * first pointer to the second and their midpoint. It also computes the summed pressure of both
 * pointers for each event. reset recycles both stored copies and clears the pointer ids and flags.
 * Callers must set previousEvent and both pointer ids before calling updateState.
 */
package app.colorpicker2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.myapplication.pojos.Vector2D;

import java.util.Objects;

public class TwoFingerGestureTracker {
    public boolean firstPointerRecent;
    public MotionEvent currEvent;
    public float currentPressure;
    public float focusX;
    public float focusY;
    public final GestureListener listener;
    public boolean listenerNotified;
    /**
     * Set when a tracked pointer id is missing from either event; only reset clears it.
     */
    public boolean invalidGesture;
    public MotionEvent previousEvent;
    public float previousPressure;
    /**
     * -1 after reset; findPointerIndex(-1) returns -1, so updateState would mark the gesture
     * invalid until real ids are set.
     */
    public int firstPointerId;
    public int secondPointerId;
    /**
     * The offset from the first pointer to the second in the current event. It is zeroed at the
     * start of each update, so it stays (0,0) when the update is rejected.
     */
    public Vector2D spanVector = new Vector2D();

    public interface GestureListener {
    }

    public static class DefaultGestureListener implements GestureListener {
    }

    public TwoFingerGestureTracker(GestureListener gestureListener) {
        this.listener = gestureListener;
    }

    // Returns the first pointer index that is neither excludedIndex nor the index of the given pointer id, or -1.
    public final int findNewActiveIndex(MotionEvent motionEvent, int i, int i2) {
        int pointerCount = motionEvent.getPointerCount();
        int iFindPointerIndex = motionEvent.findPointerIndex(i);
        // With three pointers, excluded index 0 and the id found at index 1, this returns 2; with
        // only those two pointers it returns -1.
        for (int i4 = 0; i4 < pointerCount; i4++) {
            if (i4 != i2 && i4 != iFindPointerIndex) {
                return i4;
            }
        }
        return -1;
    }

    public final void reset() {
        MotionEvent motionEvent = this.previousEvent;
        if (motionEvent != null) {
            // MotionEvent.obtain copies must be recycled; nulling the field stops a later reset or
            // update from recycling the same copy twice.
            motionEvent.recycle();
            this.previousEvent = null;
        }
        MotionEvent motionEvent2 = this.currEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
            this.currEvent = null;
        }
        this.listenerNotified = false;
        this.firstPointerId = -1;
        this.secondPointerId = -1;
        this.invalidGesture = false;
    }

    public final void updateState(View view, MotionEvent motionEvent) {
        MotionEvent motionEvent2 = this.currEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
        }
        // The event is copied because the framework may reuse the incoming MotionEvent after
        // dispatch.
        this.currEvent = MotionEvent.obtain(motionEvent);
        this.spanVector.set(0.0f, 0.0f);
        MotionEvent motionEvent3 = this.previousEvent;
        // previousEvent must be set before this is called, or this line throws NullPointerException.
        int iFindPointerIndex = motionEvent3.findPointerIndex(this.firstPointerId);
        int iFindPointerIndex2 = motionEvent3.findPointerIndex(this.secondPointerId);
        int iFindPointerIndex3 = motionEvent.findPointerIndex(this.firstPointerId);
        int iFindPointerIndex4 = motionEvent.findPointerIndex(this.secondPointerId);
        // Any negative index means a pointer is missing, and the gesture is flagged before any
        // coordinates are read.
        if (iFindPointerIndex < 0 || iFindPointerIndex2 < 0 || iFindPointerIndex3 < 0 || iFindPointerIndex4 < 0) {
            this.invalidGesture = true;
            Log.e("ScaleGestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
            if (this.listenerNotified) {
                Objects.requireNonNull(this.listener);
                return;
            }
            return;
        }
        float x = motionEvent3.getX(iFindPointerIndex);
        float y = motionEvent3.getY(iFindPointerIndex);
        float x2 = motionEvent3.getX(iFindPointerIndex2);
        float y2 = motionEvent3.getY(iFindPointerIndex2);
        float x3 = motionEvent.getX(iFindPointerIndex3);
        float y3 = motionEvent.getY(iFindPointerIndex3);
        // x4 and y4 are offsets from the first pointer to the second, not positions.
        float x4 = motionEvent.getX(iFindPointerIndex4) - x3;
        float y4 = motionEvent.getY(iFindPointerIndex4) - y3;
        // Example: a first pointer at (100,200) and a second at (300,260) give span (200,60) and
        // focus (200,230).
        this.spanVector.set(x4, y4);
        // Focus point is the midpoint between the two pointers
        this.focusX = (x4 * 0.5f) + x3;
        this.focusY = (y4 * 0.5f) + y3;
        long eventTime = motionEvent.getEventTime();
        long eventTime2 = motionEvent3.getEventTime();
        float pressure = motionEvent.getPressure(iFindPointerIndex3);
        float pressure2 = motionEvent.getPressure(iFindPointerIndex4) + pressure;
        float pressure3 = motionEvent3.getPressure(iFindPointerIndex);
        float pressure4 = motionEvent3.getPressure(iFindPointerIndex2) + pressure3;
        // Each value is the sum of both pointers' pressures: current from the new event, previous
        // from the stored one.
        this.currentPressure = pressure2;
        this.previousPressure = pressure4;
    }
}

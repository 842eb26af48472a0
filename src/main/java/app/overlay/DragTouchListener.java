/*
 * Drives a StickerView from raw touch events; the callback, cast to StickerView, supplies the
 * design-area size, the border and a listener told of down, move, up and centring. One finger
 * translates the view using lastX, lastY and activePointerId. Once a second finger lands,
 * gestureHelper holds the pair and moves rotate instead, with startVector as the last span.
 * ACTION_DOWN must come first to set the active pointer.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import com.myapplication.pojos.Vector2D;

/**
 * Touch handler of an image sticker (StickerView): one-finger drag with centre snapping, two-finger
 * rotation through ScaleGestureHelper, and rotation snapping to 0, 90 and 180 degrees. The twin of
 * app.colorpicker2.MultiTouchListener for StickerView.
 */
public class DragTouchListener implements View.OnTouchListener {
    /**
     * When false, moves neither drag nor rotate, though the listener still hears down, move and
     * up.
     */
    public boolean dragEnabled;
    /**
     * Must be a StickerView or null, since onTouch casts it.
     */
    public DragCallback callback;
    public Context context;
    /**
     * Touch point in the view's own coordinates; it is not updated on move because the view
     * follows the finger, so that point stays under it.
     */
    public float lastX;
    public float lastY;
    /**
     * -1 while no finger is tracked.
     */
    public int activePointerId = -1;
    /**
     * Span between the pair at the last rotation step.
     */
    public Vector2D startVector = new Vector2D();
    /**
     * Its state fields are set directly from onTouch rather than through the listener.
     */
    public ScaleGestureHelper gestureHelper = new ScaleGestureHelper(new ScaleGestureHelper.NoOpListener());

    /**
     * Implemented by StickerView; the callback is cast to it for its size and listener.
     */
    public interface DragCallback {
    }

    public DragTouchListener(Context context) {
        this.context = context;
    }

    /**
     * Always returns true so this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        StickerView sticker = (StickerView) callback;
        StickerView.StickerListener listener = sticker == null ? null : sticker.listener;
        ScaleGestureHelper tracker = gestureHelper;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracker.reset();
                if (view.getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture mid-drag.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onTouchDown(view);
                }
                view.bringToFront();
                if (sticker != null) {
                    sticker.setBorderVisibility(true);
                }
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a rotation pair; the span between the fingers is the reference.
                tracker.reset();
                // A copy is kept because the framework reuses the event after dispatch.
                tracker.prevEvent = MotionEvent.obtain(event);
                tracker.primaryId = activePointerId;
                tracker.secondaryId = event.getPointerId(event.getActionIndex());
                tracker.updateState(view, event);
                startVector.set(tracker.spanVector);
                tracker.inProgress = !tracker.invalid;
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onTouchMove(view);
                }
                if (tracker.inProgress) {
                    tracker.updateState(view, event);
                    if (!tracker.invalid && dragEnabled) {
                        Vector2D span = new Vector2D(tracker.spanVector.x, tracker.spanVector.y);
                        float rotation = view.getRotation() + Vector2D.getAngle(startVector, span);
                        // Keeps the angle in -180..180: 175 plus a 10-degree step gives 185,
                        // stored as -175.
                        view.setRotation(rotation > 180f ? rotation - 360f : rotation < -180f ? rotation + 360f : rotation);
                        // Resetting the reference makes each move add only its own increment.
                        startVector.set(tracker.spanVector);
                        tracker.prevEvent.recycle();
                        tracker.prevEvent = MotionEvent.obtain(event);
                    }
                    break;
                }
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1 || !dragEnabled) {
                    break;
                }
                float[] delta = new float[]{event.getX(pointerIndex) - lastX, event.getY(pointerIndex) - lastY};
                // Maps the local delta into parent space through the view's rotation and scale;
                // with the view at 90 degrees, a local (10, 0) becomes (0, 10).
                view.getMatrix().mapVectors(delta);
                view.setTranslationX(view.getTranslationX() + delta[0]);
                view.setTranslationY(view.getTranslationY() + delta[1]);
                snapToCentre(view, sticker, listener);
                // Rotation also snaps while dragging, not only on release.
                view.setRotation(snapRotation(view.getRotation()));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int upIndex = event.getActionIndex();
                // A third finger that lifts leaves the tracked pair as it is.
                int upId = event.getPointerId(upIndex);
                // The count still includes the lifting finger, so 2 means one remains.
                if (event.getPointerCount() <= 2 || upId == tracker.primaryId || upId == tracker.secondaryId) {
                    tracker.reset();
                }
                if (event.getPointerId(upIndex) == activePointerId) {
                    // The drag passes to the other finger, whose current position becomes the
                    // reference so the view does not jump.
                    int newIndex = upIndex == 0 ? 1 : 0;
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                    activePointerId = event.getPointerId(newIndex);
                }
                break;
            case MotionEvent.ACTION_UP:
                tracker.reset();
                activePointerId = -1;
                if (listener != null) {
                    listener.onTouchUp(view);
                }
                // Last finger up: a final snap of the rotation.
                view.setRotation(snapRotation(view.getRotation()));
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel only clears tracking; the listener is not told and no snap is applied.
                tracker.reset();
                activePointerId = -1;
                break;
            default:
                break;
        }
        return true;
    }

    // Within 5dp of the centre of the design area the sticker's centre lands on it, and the listener hears which axes snapped.
    private void snapToCentre(View view, StickerView sticker, StickerView.StickerListener listener) {
        if (sticker == null) {
            return;
        }
        int halfWidth = view.getWidth() / 2;
        int halfHeight = view.getHeight() / 2;
        float halfMainWidth = sticker.getMainWidth() / 2;
        float halfMainHeight = sticker.getMainHeight() / 2;
        // 5dp in pixels, truncated: at density 2.75 the band is 13 pixels.
        int band = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        // getX includes translation, so this compares the view's current centre with the design
        // area's centre.
        boolean centeredX = Math.abs(view.getX() + halfWidth - halfMainWidth) < band;
        boolean centeredY = Math.abs(view.getY() + halfHeight - halfMainHeight) < band;
        if (centeredX) {
            view.setX(halfMainWidth - halfWidth);
        }
        if (centeredY) {
            view.setY(halfMainHeight - halfHeight);
        }
        if (listener == null) {
            return;
        }
        // Both axes take priority, so onCenterX and onCenterY fire only when one axis snapped
        // alone.
        if (centeredX && centeredY) {
            listener.onCenterXY(view);
        } else if (centeredX) {
            listener.onCenterX(view);
        } else if (centeredY) {
            listener.onCenterY(view);
        } else {
            listener.onOtherXY(view);
        }
    }

    // Within 5 degrees of 90, 0 or 180 (either sign) the rotation snaps to it.
    static float snapRotation(float rotation) {
        // The checks run in order on the updated value; by the rule above, 87 becomes 90, 3
        // becomes 0 and 178 becomes 180.
        if (MathUtils.absDiff(rotation, 90f) <= 5f) {
            rotation = rotation > 0f ? 90f : -90f;
        }
        if (MathUtils.absDiff(rotation, 0f) <= 5f) {
            rotation = 0f;
        }
        if (MathUtils.absDiff(rotation, 180f) <= 5f) {
            rotation = rotation > 0f ? 180f : -180f;
        }
        return rotation;
    }
}

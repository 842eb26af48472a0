/*
 * Lets a sticker view be dragged with one finger and rotated with two. Each event first passes
 * through a shared two-finger tracker: while one finger is down it records that pointer, and once
 * a second lands it marks the gesture active, after which moves turn the change in span between
 * the fingers into rotation, applied only while dragging is true. A second pass handles the
 * one-finger drag: it moves the view by the finger's offset, snaps it to the center of the area
 * given by getMainWidth and getMainHeight, snaps its rotation near 0, 90 and 180, and reports
 * touch and centering events to the sticker's listener.
 */
package app.colorpicker2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.myapplication.pojos.Vector2D;

import app.overlay.MathUtils;

public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Gates rotation: the two-finger angle is applied to the view only while this is true.
     */
    public boolean dragging = false;
    public Context context;
    /**
     * The grab point, in the view's own coordinates, from which each drag move measures its
     * offset.
     */
    public float lastX;
    public float lastY;
    public GestureDetector gestureDetector = null;
    /**
     * When set, it is cast to StickerTextView and that view's listener receives the callbacks, so
     * it must be a StickerTextView.
     */
    public StickerListener stickerListener = null;
    /**
     * Pointer id of the finger that drives the drag; -1 means no finger is tracked.
     */
    public int activePointerId = -1;

    /**
     * Holds the span vector between the two tracked fingers from the last notified step, which the
     * move handler uses as the baseline for the next angle.
     */
    public class RotationGestureListener extends TwoFingerGestureTracker.DefaultGestureListener {

        public Vector2D startVector = new Vector2D();

        public boolean onGestureMove(View view, TwoFingerGestureTracker tracker) {
            startVector.set(tracker.spanVector);
            return true;
        }

    }

    /**
     * Kept for the life of this listener; its pointer ids, span and stored event carry state from
     * one touch event to the next.
     */
    public TwoFingerGestureTracker gestureHelper = new TwoFingerGestureTracker(
            new RotationGestureListener());

    public MultiTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The parent must be a RelativeLayout or the cast throws; a null parent passes the cast,
        // and the later null checks skip it.
        RelativeLayout parentsView = (RelativeLayout) view.getParent();
        TwoFingerGestureTracker tracker = gestureHelper;
        int actionMasked = event.getActionMasked();
        // Each new gesture starts from a reset tracker, so no pointer ids or flags from the
        // previous gesture carry over.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            tracker.reset();
        }
        // When the tracker flags the gesture as invalid, this whole rotation pass is skipped, but
        // the drag pass below still runs.
        if (!tracker.invalidGesture) {
            // In this listener listenerNotified is set only once a second finger has come down, so
            // this branch handles an active two-finger gesture and the else branch the one-finger
            // phase.
            if (tracker.listenerNotified) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                        tracker.reset();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tracker.updateState(view, event);
                        // A move becomes rotation only when the current pressure is more than 0.67
                        // of the previous one; otherwise the baseline span is kept and this frame
                        // adds no angle.
                        if (tracker.currentPressure / tracker.previousPressure > 0.67F) {
                            RotationGestureListener rotationListener = (RotationGestureListener) tracker.listener;
                            float angle = Vector2D.getAngle(rotationListener.startVector, tracker.spanVector);
                            if (dragging) {
                                // Example: a rotation of 170 plus an angle of 20 gives 190, which
                                // wraps to -170.
                                float rotation = view.getRotation() + angle;
                                // keep the rotation within -180..180
                                if (rotation > 180.0F) {
                                    rotation -= 360.0F;
                                } else if (rotation < -180.0F) {
                                    rotation += 360.0F;
                                }
                                view.setRotation(rotation);
                            }
                            // The next angle is measured from this span, against the event kept here.
                            rotationListener.startVector.set(tracker.spanVector);
                        }
                        // The tracker keeps its own copy because the event handed to onTouch
                        // belongs to the framework and may be reused after this call returns.
                        tracker.previousEvent.recycle();
                        tracker.previousEvent = MotionEvent.obtain(event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        tracker.reset();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // A further finger lands during an active gesture: tracking restarts,
                        // keeping the previous first or second pointer as the first, depending on
                        // firstPointerRecent, with the new finger as the second.
                        int firstId = tracker.firstPointerId;
                        int secondId = tracker.secondPointerId;
                        tracker.reset();
                        tracker.previousEvent = MotionEvent.obtain(event);
                        tracker.firstPointerId = !tracker.firstPointerRecent ? secondId : firstId;
                        tracker.secondPointerId = event.getPointerId(event.getActionIndex());
                        tracker.firstPointerRecent = false;
                        // If the kept pointer is no longer in the event, or is the new finger
                        // itself, some other pointer except the second is chosen as the first.
                        if (event.findPointerIndex(tracker.firstPointerId) < 0
                                || tracker.firstPointerId == tracker.secondPointerId) {
                            tracker.firstPointerId = event.getPointerId(
                                    tracker.findNewActiveIndex(event, tracker.secondPointerId, -1));
                        }
                        tracker.updateState(view, event);
                        ((RotationGestureListener) tracker.listener).onGestureMove(view, tracker);
                        tracker.listenerNotified = true;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(actionIndex);
                        // With three or more fingers down, a lifted tracked finger is replaced by
                        // one still down, and the baseline span is taken from the new pair.
                        if (pointerCount > 2) {
                            int firstId = tracker.firstPointerId;
                            if (pointerId == firstId) {
                                // The search excludes the second pointer and the lifted index; a
                                // negative result means no replacement exists and the ids stay as
                                // they were.
                                int newIndex = tracker.findNewActiveIndex(event, tracker.secondPointerId, actionIndex);
                                if (newIndex >= 0) {
                                    tracker.firstPointerId = event.getPointerId(newIndex);
                                    tracker.firstPointerRecent = true;
                                    tracker.previousEvent = MotionEvent.obtain(event);
                                    tracker.updateState(view, event);
                                    ((RotationGestureListener) tracker.listener).onGestureMove(view, tracker);
                                    tracker.listenerNotified = true;
                                    tracker.previousEvent.recycle();
                                    tracker.previousEvent = MotionEvent.obtain(event);
                                    tracker.updateState(view, event);
                                }
                            } else {
                                // Lifting a finger that is neither tracked pointer changes no id;
                                // only the stored event and the state are refreshed.
                                if (pointerId == tracker.secondPointerId) {
                                    int newIndex = tracker.findNewActiveIndex(event, firstId, actionIndex);
                                    if (newIndex >= 0) {
                                        tracker.secondPointerId = event.getPointerId(newIndex);
                                        tracker.firstPointerRecent = false;
                                        tracker.previousEvent = MotionEvent.obtain(event);
                                        tracker.updateState(view, event);
                                        ((RotationGestureListener) tracker.listener).onGestureMove(view, tracker);
                                        tracker.listenerNotified = true;
                                    }
                                }
                                tracker.previousEvent.recycle();
                                tracker.previousEvent = MotionEvent.obtain(event);
                                tracker.updateState(view, event);
                            }
                            tracker.previousEvent.recycle();
                            tracker.previousEvent = MotionEvent.obtain(event);
                            tracker.updateState(view, event);
                        } else {
                            // With two fingers down, the finger that remains becomes the sole
                            // tracked pointer and its position becomes the focus.
                            tracker.updateState(view, event);
                            // Example: with pointers 0 and 1 tracked and pointer 1 lifting,
                            // pointer 0 is kept and becomes the first pointer after the reset.
                            int remainingId = tracker.firstPointerId;
                            if (pointerId == remainingId) {
                                remainingId = tracker.secondPointerId;
                            }
                            int remainingIndex = event.findPointerIndex(remainingId);
                            tracker.focusX = event.getX(remainingIndex);
                            tracker.focusY = event.getY(remainingIndex);
                            tracker.reset();
                            tracker.firstPointerId = remainingId;
                            tracker.firstPointerRecent = true;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // A second finger lands while one is tracked: the earlier stored event, if
                        // any, is released before a copy of this one is kept.
                        MotionEvent previousEvent = tracker.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        tracker.previousEvent = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        int firstIndex = event.findPointerIndex(tracker.firstPointerId);
                        int secondId = tracker.secondPointerId = event.getPointerId(actionIndex);
                        // If the first pointer is missing from the event or is the finger that
                        // just landed, some pointer other than the new second is picked as the
                        // first.
                        if (firstIndex < 0 || firstIndex == actionIndex) {
                            tracker.firstPointerId = event.getPointerId(tracker.findNewActiveIndex(event, secondId, -1));
                        }
                        tracker.firstPointerRecent = false;
                        tracker.updateState(view, event);
                        ((RotationGestureListener) tracker.listener).onGestureMove(view, tracker);
                        // From here on, moves take the branch above that rotates the view, and the
                        // drag pass below stops translating it.
                        tracker.listenerNotified = true;
                        break;
                    }
                    case MotionEvent.ACTION_DOWN:
                        // The first finger down is always at index 0 of an ACTION_DOWN event.
                        tracker.firstPointerId = event.getPointerId(0);
                        tracker.firstPointerRecent = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        tracker.reset();
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs only when a detector has been assigned, and it sees every event after the rotation
        // pass.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Second pass: the one-finger drag and the sticker callbacks, run whatever the rotation
        // pass did.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (parentsView != null) {
                    // Stops ancestors from intercepting the rest of the gesture, so they can't
                    // take over the drag.
                    parentsView.requestDisallowInterceptTouchEvent(true);
                }
                if (stickerListener != null) {
                    StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                    if (listener != null) {
                        listener.onTouchDown(view);
                    }
                }
                // Raises the touched sticker above its siblings so it draws on top.
                view.bringToFront();
                if (view instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) view;
                    stickerTextView.setBorderVisibility(true);
                }
                // These stay fixed during the drag: the view moves with the finger, so the finger
                // keeps about the same position in the view's coordinates.
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (stickerListener != null) {
                    StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                    if (listener != null) {
                        listener.onTouchUp(view);
                    }
                }
                // snap the rotation to 0, 90 or 180 degrees when it is close
                float unsafeX = view.getRotation();
                // Each check compares against a positive target, and the sign of the current
                // rotation picks the target or its negative; the three checks run in turn on the
                // updated value.
                if (MathUtils.absDiff(unsafeX, 90f) <= 5f) {
                    unsafeX = unsafeX > 0f ? 90f : -90f;
                }
                if (MathUtils.absDiff(unsafeX, 0f) <= 5f) {
                    unsafeX = unsafeX > 0f ? 0f : -0f;
                }
                if (MathUtils.absDiff(unsafeX, 180f) <= 5f) {
                    unsafeX = unsafeX > 0f ? 180f : -180f;
                }
                view.setRotation(unsafeX);
                Log.i("testing", "Final Rotation : " + unsafeX);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (parentsView != null) {
                    parentsView.requestDisallowInterceptTouchEvent(true);
                }
                if (stickerListener != null) {
                    StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                    if (listener != null) {
                        listener.onTouchMove(view);
                    }
                }
                // Moves with no tracked drag pointer leave the view in place, because
                // findPointerIndex returns -1 for an id that is not in the event.
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                // Translation happens only outside a two-finger gesture, so rotating does not also
                // move the sticker.
                if (!gestureHelper.listenerNotified) {
                    // The offset is measured in the view's rotated local frame; mapping it through
                    // the view's matrix turns it into a parent-space offset before it is added to
                    // the translation.
                    float[] mapPoints = new float[]{x - lastX, y - lastY};
                    view.getMatrix().mapVectors(mapPoints);
                    view.setTranslationX(view.getTranslationX() + mapPoints[0]);
                    view.setTranslationY(view.getTranslationY() + mapPoints[1]);
                    // The dragged view must be a StickerTextView here or the cast throws.
                    StickerTextView stickerTextView = (StickerTextView) view;
                    float mainWidth = stickerTextView.getMainWidth();
                    float mainHeight = stickerTextView.getMainHeight();
                    context.getResources();
                    // Half the view's width and height, rounded down, so viewX and viewY below are
                    // the view's center.
                    int viewWidth = view.getWidth() / 2;
                    int viewHeight = view.getHeight() / 2;


                    int viewY = (int) (view.getY() + viewHeight);
                    int viewX = (int) (view.getX() + viewWidth);
                    float halfMainWidth = (mainWidth / 2);

                    // 5 dp in pixels from the system density; at density 2 this is 10.
                    int convertDp = (int) (5 * Resources.getSystem().getDisplayMetrics().density);

                    // snap the view to the center when it is within 5dp of it
                    boolean centeredX = false, centeredY = false;
                    // Example at density 2: a main width of 1000 gives a center of 500, so a view
                    // center of 495 lies strictly between 490 and 510, and the view is moved so
                    // its center sits at 500.
                    if (!(viewX <= (halfMainWidth - convertDp)) && !(viewX >= halfMainWidth + convertDp)) {
                        centeredX = true;
                        view.setX((halfMainWidth - viewWidth));
                    }
                    float halfMainHeight = (mainHeight / 2);

                    if (!(viewY <= (halfMainHeight - convertDp)) && !(viewY >= halfMainHeight + convertDp)) {
                        centeredY = true;
                        view.setY((halfMainHeight - viewHeight));
                    }
                    // Exactly one callback fires per move: both axes centered, one axis only, or
                    // onOtherXY when neither snapped.
                    if (centeredX && centeredY) {
                        if (stickerListener != null) {
                            StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                            if (listener != null) {
                                listener.onCenterXY(view);
                            }
                        }
                    } else if (centeredX) {
                        if (stickerListener != null) {
                            StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                            if (listener != null) {
                                listener.onCenterX(view);
                            }
                        }
                    } else if (centeredY) {
                        if (stickerListener != null) {
                            StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                            if (listener != null) {
                                listener.onCenterY(view);
                            }
                        }
                    } else if (stickerListener != null) {
                        StickerTextView.StickerListener listener = ((StickerTextView) stickerListener).listener;
                        if (listener != null) {
                            listener.onOtherXY(view);
                        }
                    }
                    // The same rotation snapping as on ACTION_UP runs on every drag move.
                    unsafeX = view.getRotation();
                    if (MathUtils.absDiff(unsafeX, 90f) <= 5f) {
                        unsafeX = unsafeX > 0f ? 90f : -90f;
                    }
                    if (MathUtils.absDiff(unsafeX, 0f) <= 5f) {
                        unsafeX = unsafeX > 0f ? 0f : -0f;
                    }
                    if (MathUtils.absDiff(unsafeX, 180f) <= 5f) {
                        unsafeX = unsafeX > 0f ? 180f : -180f;
                    }
                    view.setRotation(unsafeX);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Index of the finger that lifted, taken from the action bits; this is the same
                // value getActionIndex returns.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // The drag passes to index 1 if index 0 lifted, and to index 0 otherwise. That
                    // finger's position becomes the new grab point, so the next move starts from a
                    // zero offset.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    public interface StickerListener {


    }

}

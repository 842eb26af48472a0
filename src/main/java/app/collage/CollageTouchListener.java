package app.collage;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Set on a theme slot once its photo is being picked: dragging a finger pans the photo inside the
 * slot (the slot keeps its size), and the touches no longer reach the slot's click listener.
 */
public class CollageTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The photo keeps the crop it is shown with, then follows the finger from there.
                Matrix matrix = new Matrix(imageView.getImageMatrix());
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                imageView.setImageMatrix(matrix);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Matrix moved = new Matrix(imageView.getImageMatrix());
                moved.postTranslate(event.getX() - lastX, event.getY() - lastY);
                imageView.setImageMatrix(moved);
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}

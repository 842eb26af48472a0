// Stands in for uCrop's com.yalantis.ucrop.view.GestureCropImageView (com.yalantis:ucrop; with the
// parts of its bases TransformImageView and CropImageView that the app uses): shows a bitmap over a
// crop rectangle, moves it with one finger, scales it with a pinch, turns it with two fingers, and
// when let go puts it back over the whole crop rectangle; gives the part inside the rectangle.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;

import java.io.IOException;
import java.io.InputStream;

public class GestureCropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;

    protected boolean mBitmapLaidOut;
    final RectF cropRect = new RectF();
    Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector scrollDetector;
    private CropBoundsChangeListener cropBoundsChangeListener;
    private float lastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale is unbounded here. uCrop's view keeps a pinch between the scale that just
                // covers the crop rectangle and ten times it, its default max scale multiplier.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        // Only scrolling is handled here; uCrop's gesture listener also zooms in on a double tap.
        scrollDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setCropRect(RectF rect) {
        // The image is not refitted to the new rectangle here; uCrop's setCropRect also recomputes
        // the scale bounds and wraps the image around it.
        cropRect.set(rect);
        if (cropBoundsChangeListener != null && rect.height() > 0) {
            cropBoundsChangeListener.onCropAspectRatioChanged(rect.width() / rect.height());
        }
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        cropBoundsChangeListener = listener;
    }

    // outputUri: the stand-in's UCropActivity writes the crop itself, so it is not kept here.
    public void setImageUri(Uri imageUri, Uri outputUri) {
        // Loading runs on the calling thread and a failure is only logged. uCrop's setImageUri
        // throws, decodes in the background and reports a failed load through its
        // TransformImageListener.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            Log.e("GestureCropImageView", "cannot load " + imageUri, e);
        }
        if (bitmap != null) {
            mBitmapLaidOut = false;
            setImageBitmap(bitmap);
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null && (changed || !mBitmapLaidOut) && getWidth() > 0) {
            mBitmapLaidOut = true;
            onImageLaidOut();
        }
    }

    // Places the image centred on the crop rectangle, just covering it.
    protected void onImageLaidOut() {
        RectF crop = cropBounds();
        float scale = Math.max(crop.width() / bitmap.getWidth(), crop.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(crop.centerX() - bitmap.getWidth() * scale / 2,
                crop.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    protected boolean isImageWrapCropBounds() {
        return isImageWrapCropBounds(imageCorners());
    }

    // True when every corner of the crop rectangle lies on the image whose corners (top-left,
    // top-right, bottom-right, bottom-left, on screen) are given.
    protected boolean isImageWrapCropBounds(float[] imageCorners) {
        float ux = imageCorners[2] - imageCorners[0];
        float uy = imageCorners[3] - imageCorners[1];
        float vx = imageCorners[6] - imageCorners[0];
        float vy = imageCorners[7] - imageCorners[1];
        float det = ux * vy - uy * vx;
        for (float[] corner : corners(cropBounds())) {
            float qx = corner[0] - imageCorners[0];
            float qy = corner[1] - imageCorners[1];
            float a = (qx * vy - qy * vx) / det;
            float b = (ux * qy - uy * qx) / det;
            if (a < -0.001f || a > 1.001f || b < -0.001f || b > 1.001f) {
                return false;
            }
        }
        return true;
    }

    // Scales the image up where it is too small for the crop rectangle, then moves it over it;
    // done at once (animate is not honoured).
    public void setImageToWrapCropBounds(boolean animate) {
        if (!mBitmapLaidOut || isImageWrapCropBounds()) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float angle = (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
        // Turned back by the image's angle, the image is an upright rectangle.
        Matrix unturn = new Matrix();
        unturn.setRotate(-angle);
        float[] corners = imageCorners();
        unturn.mapPoints(corners);
        RectF image = new RectF(Math.min(corners[0], corners[4]), Math.min(corners[1], corners[5]),
                Math.max(corners[0], corners[4]), Math.max(corners[1], corners[5]));
        RectF need = new RectF(cropBounds());
        unturn.mapRect(need);
        float scale = Math.max(1, Math.max(need.width() / image.width(), need.height() / image.height()));
        Matrix fix = new Matrix();
        fix.setScale(scale, scale, image.centerX(), image.centerY());
        fix.mapRect(image);
        fix.postTranslate(
                need.left < image.left ? need.left - image.left : Math.max(0, need.right - image.right),
                need.top < image.top ? need.top - image.top : Math.max(0, need.bottom - image.bottom));
        unturn.postConcat(fix);
        unturn.postRotate(angle);
        matrix.postConcat(unturn);
        setImageMatrix(matrix);
    }

    public Bitmap getCroppedBitmap() {
        RectF crop = cropBounds();
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(crop.width() / scale)),
                Math.max(1, Math.round(crop.height() / scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-crop.left, -crop.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scrollDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                    event.getX(1) - event.getX(0)));
            if (!Float.isNaN(lastAngle) && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2,
                        (event.getY(0) + event.getY(1)) / 2);
                setImageMatrix(matrix);
            }
            lastAngle = angle;
        } else {
            lastAngle = Float.NaN;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    // Without a crop rectangle the whole view is the crop area.
    private RectF cropBounds() {
        return cropRect.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : cropRect;
    }

    private float[] imageCorners() {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float[] corners = {0, 0, width, 0, width, height, 0, height};
        matrix.mapPoints(corners);
        return corners;
    }

    private static float[][] corners(RectF rect) {
        return new float[][] {{rect.left, rect.top}, {rect.right, rect.top},
                {rect.right, rect.bottom}, {rect.left, rect.bottom}};
    }
}

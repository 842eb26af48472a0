// Stands in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView: shows the
// image with a crop rectangle that a finger moves and a pinch resizes (its shape fixed), and gives
// the part of the image inside it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;
    private static final float MIN_SIDE = 32;

    // The crop rectangle in image pixels.
    private final RectF crop = new RectF();
    private final Paint border = new Paint();
    private final ScaleGestureDetector pinch;
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleCrop(detector.getScaleFactor());
                return true;
            }
        });
    }

    /**
     * A zero or negative side is stored here and leaves the rectangle free in shape. The library's
     * setAspectRatio rejects such a value with IllegalArgumentException and fixes the ratio on
     * every call.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * Decodes on the calling thread and throws when the image cannot be read. The library's
     * setImageUriAsync loads in the background and reports the outcome to its
     * OnSetImageUriCompleteListener.
     */
    public void setImageUri(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        setImageBitmap(bitmap);
        float width = bitmap.getWidth() * 0.8f;
        float height = bitmap.getHeight() * 0.8f;
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        crop.set(0, 0, width, height);
        crop.offset((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top),
                Math.max(1, Math.min(Math.round(crop.width()), bitmap.getWidth() - Math.round(crop.left))),
                Math.max(1, Math.min(Math.round(crop.height()), bitmap.getHeight() - Math.round(crop.top))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(crop);
        getImageMatrix().mapRect(shown);
        canvas.save();
        canvas.clipOutRect(shown);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(shown, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        pinch.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            moveCrop((event.getX() - lastX) / values[Matrix.MSCALE_X],
                    (event.getY() - lastY) / values[Matrix.MSCALE_Y]);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private void scaleCrop(float factor) {
        float largest = Math.min(bitmap.getWidth() / crop.width(), bitmap.getHeight() / crop.height());
        float smallest = MIN_SIDE / Math.min(crop.width(), crop.height());
        factor = Math.min(Math.max(factor, smallest), largest);
        float halfWidth = crop.width() * factor / 2;
        float halfHeight = crop.height() * factor / 2;
        crop.set(crop.centerX() - halfWidth, crop.centerY() - halfHeight,
                crop.centerX() + halfWidth, crop.centerY() + halfHeight);
        moveCrop(0, 0);
    }

    // Moves the rectangle by (dx, dy) image pixels, as far as it stays on the image.
    private void moveCrop(float dx, float dy) {
        crop.offset(Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right)),
                Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom)));
        invalidate();
    }

    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}

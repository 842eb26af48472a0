// Stands in for uCrop's com.yalantis.ucrop.view.UCropView (com.yalantis:ucrop): a
// GestureCropImageView under a crop rectangle of the asked shape (else the image's), with the
// area outside it dimmed.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private final GestureCropImageView cropImageView;
    private final Paint border = new Paint();
    private float aspectRatio;

    public UCropView(Context context) {
        super(context);
        cropImageView = new GestureCropImageView(context);
        addView(cropImageView, new LayoutParams(-1, -1));
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3);
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    // width / height of the crop rectangle; 0 takes the image's.
    public void setTargetAspectRatio(float aspectRatio) {
        // The ratio is read only on the next size change, so a call after layout leaves the
        // rectangle as it is; uCrop's GestureCropImageView.setTargetAspectRatio reshapes it at
        // once.
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float ratio = aspectRatio > 0 || cropImageView.bitmap == null ? aspectRatio
                : (float) cropImageView.bitmap.getWidth() / cropImageView.bitmap.getHeight();
        float padding = width * 0.05f;
        float cropWidth = width - 2 * padding;
        float cropHeight = height - 2 * padding;
        if (ratio > 0 && cropWidth / cropHeight > ratio) {
            cropWidth = cropHeight * ratio;
        } else if (ratio > 0) {
            cropHeight = cropWidth / ratio;
        }
        cropImageView.setCropRect(new RectF((width - cropWidth) / 2, (height - cropHeight) / 2,
                (width + cropWidth) / 2, (height + cropHeight) / 2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        canvas.clipOutRect(cropImageView.cropRect);
        canvas.drawColor(0x8C000000);
        canvas.restore();
        canvas.drawRect(cropImageView.cropRect, border);
    }
}

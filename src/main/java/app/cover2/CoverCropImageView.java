/*
 * Crop view that remembers the last matrix it was given and re-applies it once the bitmap is laid
 * out, so a matrix set early survives layout. With autoScale off, both bounds checks report the
 * image as covering the crop area.
 */
package app.cover2;

import android.content.Context;
import android.graphics.Matrix;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CoverCropImageView extends GestureCropImageView {
	public Matrix savedMatrix;
	public boolean autoScale;

	public CoverCropImageView(Context context) {
		super(context);
	}

	@Override
	public void onImageLaidOut() {
		super.onImageLaidOut();
		// Replays the matrix stored by setImageMatrix, now that the base layout step has run.
		this.setImageMatrix(savedMatrix);
	}


	@Override
	public boolean isImageWrapCropBounds() {
		// autoScale defaults to false, so until setAutoScale(true) is called this always answers
		// true.
		if (!autoScale) {
			return true;
		}
		return super.isImageWrapCropBounds();
	}

	@Override
	public boolean isImageWrapCropBounds(float[] deltas) {
		if (!autoScale) {
			return true;
		}
		return super.isImageWrapCropBounds(deltas);
	}

	public final void setAutoScale(boolean autoScale) {
		this.autoScale = autoScale;
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		try {
			// The matrix is stored before the check, so a matrix that isn't applied here can still
			// be restored by onImageLaidOut.
			savedMatrix = matrix;
			if (mBitmapLaidOut) {
				super.setImageMatrix(matrix);
			}
		} catch (Exception e) {
		}
	}
}

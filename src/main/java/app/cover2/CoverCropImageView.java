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
	public void f() {
		super.f();
		// Reapplies the matrix last stored by setImageMatrix after the superclass call.
		this.setImageMatrix(savedMatrix);
	}


	@Override
	public boolean m() {
		// With autoScale off, which is the default, this returns true without running the
		// superclass logic.
		if (!autoScale) {
			return true;
		}
		return super.m();
	}

	@Override
	public boolean n(float[] deltas) {
		if (!autoScale) {
			return true;
		}
		return super.n(deltas);
	}

	public final void setAutoScale(boolean autoScale) {
		this.autoScale = autoScale;
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		try {
			// The matrix is stored before the check, so a matrix that isn't applied here can still
			// be restored by f.
			savedMatrix = matrix;
			if (z) {
				super.setImageMatrix(matrix);
			}
		} catch (Exception e) {
		}
	}
}

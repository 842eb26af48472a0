/*
 * Animatable property for an ImageView's image matrix, where set hands the matrix to the view and
 * get copies the view's matrix into one reused field.
 */
package app.anim;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Property wrapper around the {@link ImageView#getImageMatrix()}  and
 * {@link ImageView#setImageMatrix(Matrix)} methods.
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {
  public final Matrix tempMatrix;

  public ImageMatrixProperty() {
    super(Matrix.class, "imageMatrixProperty");
    tempMatrix = new Matrix();
  }

  @Override
  public Matrix get(ImageView imageView) {
    // Every get returns this same object, so an earlier result is overwritten and a caller must
    // copy it to keep it.
    tempMatrix.set(imageView.getImageMatrix());
    return tempMatrix;
  }

  @Override
  public void set(ImageView imageView, Matrix matrix) {
    imageView.setImageMatrix(matrix);
  }
}

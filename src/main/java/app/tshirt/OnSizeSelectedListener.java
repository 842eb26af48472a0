/*
 * Callback that receives the chosen size; AddToCartOnSizeListener and EditorSizeListener implement
 * it.
 */
package app.tshirt;

public interface OnSizeSelectedListener {

  void onSizeSelected(String size);
}

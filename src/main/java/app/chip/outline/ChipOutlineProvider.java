/*
 * Gives a Chip a view outline. It copies the outline from the chip's d field when that is
 * non-null, and otherwise sets the outline alpha to 0.
 */
package app.chip.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/** Outline provider for chips. */
public class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  @TargetApi(21)
  public void getOutline(View view, Outline outline) {
    if (chip.d != null) {
      chip.d.getOutline(outline);
    } else {
      // Make the shadow disappear.
      outline.setAlpha(0.0f);
    }
  }
}

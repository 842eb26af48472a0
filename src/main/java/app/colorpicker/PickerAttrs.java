/*
 * Three fixed arrays of attribute resource ids, the form Android's styled-attribute lookup takes.
 * A value is read back by its entry's position in the array, so reordering the entries changes
 * what each index reads.
 */
package app.colorpicker;

public final class PickerAttrs {

  public static final int[] pickerStyleAttrs = new int[] {
      2130968594,
      2130968623,
      2130968624,
      2130968935,
      2130969125,
      2130969398,
      2130969442,
      2130969489,
      2130969493
  };


  public static final int[] selectorAltAttrs = new int[] {
      2130968682,
      2130968686,
      2130969492
  };


  public static final int[] selectorAttrs = new int[] {
      2130968681,
      2130968685,
      2130969491
  };

}

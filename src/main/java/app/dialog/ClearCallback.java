/*
 * Called by ClearableDatePickerDialog when its clear button is pressed.
 */
package app.dialog;

public interface ClearCallback {
  void onClear();
}

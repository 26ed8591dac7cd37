/*
 * Pairs a button label with the click listener to run when that button is pressed.
 */
package app.dialog;

import android.view.View;

public final class ButtonAction2 {
  public final String label;

  public final View.OnClickListener listener;

  public ButtonAction2(String label, View.OnClickListener listener) {
    this.label = label;
    this.listener = listener;
  }
}

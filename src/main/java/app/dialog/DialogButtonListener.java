/*
 * Click listener for dialog buttons and list rows. Type 0 only dismisses the dialog. Any other
 * type treats the owner as a list preference dialog: it stores the clicked row index, simulates a
 * positive-button press so the preference dialog saves that entry, and then dismisses.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreferenceDialogFragmentCompat;
import java.lang.reflect.Field;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
	public final int type;

	public final DialogFragment owner;

	public DialogButtonListener(DialogFragment owner, final int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
    switch (this.type) {
      case 0:
        dialog.dismiss();
        break;
      default:
        // A non-zero type with an owner that is not a ListPreferenceDialogFragmentCompat fails
        // here with ClassCastException.
        final ListPreferenceDialogFragmentCompat ownerDialog = (ListPreferenceDialogFragmentCompat) this.owner;
        // which is the tapped row's index, and it is written before the positive click is
        // simulated.
        setClickedDialogEntryIndex(ownerDialog, which);
        ownerDialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
  }

  /**
   * Records the picked entry in the list preference dialog (its package-private
   * mClickedDialogEntryIndex, read by onDialogClosed when the positive button closes it).
   */
  static void setClickedDialogEntryIndex(ListPreferenceDialogFragmentCompat dialog, int which) {
    try {
      Field field = ListPreferenceDialogFragmentCompat.class.getDeclaredField("mClickedDialogEntryIndex");
      field.setAccessible(true);
      field.setInt(dialog, which);
    } catch (ReflectiveOperationException e) {
      // A missing field surfaces as IllegalStateException instead of being skipped, so the click
      // never closes the dialog with an unrecorded choice.
      throw new IllegalStateException(e);
    }
  }
}

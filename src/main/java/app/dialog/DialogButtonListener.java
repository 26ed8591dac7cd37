package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener for a dialog list or buttons; the default type records which item was picked.
 */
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
        throw null;
      default:
        final O2.e_2 ownerDialog = (O2.e_2) this.owner;
        // Stores the clicked index and sets q1 to -1 before dismissing, so both are set before
        // dismissal.
        ownerDialog.r1 = which;
        ownerDialog.q1 = -1;
        dialog.dismiss();
    }
  }
}

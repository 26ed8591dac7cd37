/*
 * Single callback that receives the dialog fragment whose action fired.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

public interface DialogActionListener {
	void onAction(DialogFragment dialog);
}

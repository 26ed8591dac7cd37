/*
 * Shows an indeterminate spinner dialog whose message string and cancelability come from the
 * arguments set by newInstance. A fragment created without those arguments makes requireArguments
 * throw in onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
  public static final int defaultStyle = 0;

  /**
   * n is a string resource id, resolved in onCreateDialog; b is applied through setCancelable in
   * onCreate.
   */
  public static ProgressDialogFragment newInstance(final int n, final boolean b) {
    final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
    final Bundle arguments = new Bundle();
    arguments.putInt("ARG_TEXT_ID", n);
    arguments.putBoolean("ARG_IS_CANCELABLE", b);
    progressDialogFragment.setArguments(arguments);
    return progressDialogFragment;
  }

  /**
   * Closes the dialog; allowStateLoss dismisses even after the host saved its state. fromOnDismiss
   * (the dialog already going away) leaves nothing more to do. Read by androidx/lifecycle/h_2 kinds 3-7.
   */
  public final void dismiss(final boolean allowStateLoss, final boolean fromOnDismiss) {
    if (fromOnDismiss) {
      return;
    }
    if (allowStateLoss) {
      dismissAllowingStateLoss();
    } else {
      dismiss();
    }
  }

  @Override
  public final Dialog onCreateDialog(final Bundle bundle) {
    final int textId = requireArguments().getInt("ARG_TEXT_ID");
    final ProgressDialog dialog = new ProgressDialog(this.getContext(), getTheme());
    dialog.setMessage(this.getString(textId));
    dialog.setIndeterminate(true);
    // spinner style
    dialog.setProgressStyle(0);
    return dialog;
  }

  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // On a first create the dialog does not exist yet, so only the fragment flag is set, and
    // DialogFragment applies it to the dialog it creates later.
    final boolean cancelable = requireArguments().getBoolean("ARG_IS_CANCELABLE");
    setCancelable(cancelable);
    final Dialog e1 = this.getDialog();
    if (e1 != null) {
      e1.setCancelable(cancelable);
    }

  }
}

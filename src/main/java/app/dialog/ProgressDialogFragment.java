package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import D2.m_2;

/**
 * Indeterminate spinner dialog whose message and cancelability come from fragment arguments.
 */
public class ProgressDialogFragment extends m_2 {
  public static final int defaultStyle = 0;

  /**
   * n is a string resource id, resolved later in O0; b decides whether back or outside touch may
   * dismiss it.
   */
  public static ProgressDialogFragment newInstance(final int n, final boolean b) {
    final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
    final Bundle arguments = new Bundle();
    arguments.putInt("ARG_TEXT_ID", n);
    arguments.putBoolean("ARG_IS_CANCELABLE", b);
    progressDialogFragment.H0(arguments);
    return progressDialogFragment;
  }

  @Override
  public final Dialog O0(final Bundle bundle) {
    // Reads arguments set by newInstance; a fragment built another way gets id 0 and false.
    final int textId = super.b0.getInt("ARG_TEXT_ID");
    final ProgressDialog dialog = new ProgressDialog(this.E(), Y0);
    dialog.setMessage(this.R(textId));
    dialog.setIndeterminate(true);
    // spinner style
    dialog.setProgressStyle(0);
    return dialog;
  }

  @Override
  public final void m0(final Bundle bundle) {
    super.m0(bundle);
    // Applied after the dialog exists as well, because setting Z0 alone would not reach an
    // already-created dialog.
    final boolean cancelable = super.b0.getBoolean("ARG_IS_CANCELABLE");
    Z0 = cancelable;
    final Dialog e1 = this.e1;
    if (e1 != null) {
      e1.setCancelable(cancelable);
    }

  }
}

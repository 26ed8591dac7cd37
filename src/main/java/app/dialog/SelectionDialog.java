/*
 * Shows an untitled platform alert listing the rows of a SelectionAdapter. Tapping a row runs
 * DialogButtonListener with type 0.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class SelectionDialog extends DialogFragment {
  public static final int DEFAULT_TYPE = 0;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    SelectionAdapter adapter = new SelectionAdapter(this, requireActivity());

    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setTitle(null);
    // With type 0 the tap only closes the dialog; the tapped index is not recorded.
    builder.setAdapter(adapter, new DialogButtonListener(this, 0));
    return builder.create();
  }

  @Override
  public final void onPause() {
    // The dialog is closed whenever onPause runs, so it does not outlive that point.
    super.onPause();
    dismiss();
  }
}

package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import D2.m_2;

/**
 * Untitled list dialog backed by SelectionAdapter.
 */
public class SelectionDialog extends m_2 {
  public static final int DEFAULT_TYPE = 0;

  @Override
  public final Dialog O0(Bundle savedInstanceState) {
    SelectionAdapter adapter = new SelectionAdapter(this, I());

    AlertDialog.Builder builder = new AlertDialog.Builder(I());
    builder.setTitle(null);
    builder.setAdapter(adapter, new DialogButtonListener(this, 0));
    return builder.create();
  }

  @Override
  public final void s0() {
    // The dialog is closed whenever s0 runs, so it does not outlive that point.
    y0 = true;
    M0(false, false);
  }
}

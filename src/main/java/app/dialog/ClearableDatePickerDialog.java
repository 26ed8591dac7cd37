/*
 * Material date picker with an extra clear button. Pressing it calls the ClearCallback before the
 * platform's own button handling runs.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvirix.twics.inventorymanager.R;

public final class ClearableDatePickerDialog extends DatePickerDialog {
  public final ClearCallback callback;

  public ClearableDatePickerDialog(Context context,
      OnDateSetListener onDateSetListener, ClearCallback callback, int year, int monthOfYear,
      int dayOfMonth) {
    super(context, android.R.style.Theme_Material_Dialog_MinWidth, onDateSetListener, year,
        monthOfYear, dayOfMonth);
    this.callback = callback;
    // -3 is DialogInterface.BUTTON_NEUTRAL. The dialog registers itself as that button's listener,
    // so onClick below sees the press.
    setButton(-3, context.getString(R.string.clear), this);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == -3) {
      this.callback.onClear();
    }
    // super still runs for the neutral press, so normal platform handling follows the clear
    // callback.
    super.onClick(dialog, which);
  }
}

/*
 * Turns a date chosen in a DatePickerDialog into a string and passes it to the callback supplied
 * at construction. The mode picks the output: modes 0, 3 and 4 build an unpadded year/month/day
 * text, and modes 3 and 4 then hand it to DateUtil.formatDate with a timestamp pattern. Mode 1,
 * mode 2 and every other value build a zero-padded year/month/day text. Each branch checks the
 * callback for null when a date is set, not when the listener is created.
 */
package app.ui.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import formatting.DateUtil;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Receives the finished date string in every mode, so all branches call it exactly once per
     * picked date.
     */
    public final Function1 callback;

    // selects which date handling runs
    public final int mode;

    public DateSetListener(int mode, Function1 onDateSet) {
        super();
        this.mode = mode;
        this.callback = onDateSet;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker reports month as a zero-based index, so every branch adds 1 before printing
        // it.
        switch (mode) {
            case 0: {
                // static read of the activity class; the value is unused
                int initMarker = InventoryVariantFilterActivity.INIT_MARKER;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$newDateCallback");
                // Unpadded concatenation: month index 2 and day 7 end the string in "/3/7".
                function1.invoke(year + "/" + (month + 1) + "/" + dayOfMonth);
                return;
            }
            case 1: {
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$newDateCallback");
                // %04d pads the year to four digits and %02d pads month and day to two, so month
                // index 2 and day 7 end the string in "/03/07".
                String newValue = String.format(
                        Locale.getDefault(),
                        "%04d/%02d/%02d",
                        year,
                        month + 1,
                        dayOfMonth
                );
                function1.invoke(newValue);
                return;
            }
            case 2: {
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$newDateCallback");
                // Builds the same padded text as mode 1.
                String newValue = String.format(
                        Locale.getDefault(),
                        "%04d/%02d/%02d",
                        year,
                        month + 1,
                        dayOfMonth
                );
                function1.invoke(newValue);
                return;
            }
            case 3: {
                int initMarker = CysaVelAndReceiveSplitInputActivity.INIT_MARKER;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                // Builds the unpadded slash text, as mode 0 does, as the input that
                // DateUtil.formatDate converts with the given pattern.
                String selectedDate = year + "/" + (month + 1) + "/" + dayOfMonth;
                String dbFormat = DateUtil.formatDate(selectedDate, "yyyy-MM-dd'T'HH:mm:ssZ");
                // A null result from formatDate is passed on as an empty string, so this callback
                // never receives null.
                function1.invoke(dbFormat != null ? dbFormat : "");
                return;
            }
            case 4: {
                int initMarker = CysaVelAndReceiveSplitInputActivity.INIT_MARKER;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                // Same steps as mode 3: unpadded input, formatDate with the same pattern, and an
                // empty string in place of null.
                String selectedDate = year + "/" + (month + 1) + "/" + dayOfMonth;
                String dbFormat = DateUtil.formatDate(selectedDate, "yyyy-MM-dd'T'HH:mm:ssZ");
                function1.invoke(dbFormat != null ? dbFormat : "");
                return;
            }
            default: {
                int initMarker = StocktakeWorkVariantAddActivity.INIT_MARKER;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$newDateCallback");
                // Any mode outside 0 to 4 lands here and gets the padded form.
                String dateString = String.format(
                        Locale.getDefault(),
                        "%04d/%02d/%02d",
                        year,
                        month + 1,
                        dayOfMonth
                );
                function1.invoke(dateString);
                return;
            }
        }

    }
}

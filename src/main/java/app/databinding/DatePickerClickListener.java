/*
 * Opens a clearable date picker for an each-time input when the input is tapped, seeded with the
 * date already typed or with the current date. It expects the view model to be set before any
 * click and the clicked view to be an EditText.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.billing.EachTimeViewModel;
import app.billing.EditDatePickerListener;
import callbacks.IndexedCallback;
import app.util.DateUtils;
import app.dialog.ClearableDatePickerDialog;
import app.runnables.BillingStrings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {
    public EachTimeViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EachTimeViewModel eachTimeViewModel = this.viewModel;
        // Only an explicit false blocks; a null isEditable value lets the click through.
        if (Intrinsics.areEqual(eachTimeViewModel.isEditable.getValue(), Boolean.FALSE)) {
            return;
        }
        CustomActionContent customActionContent = eachTimeViewModel.content;
        // Non-date inputs are logged to Crashlytics as an exception and otherwise ignored.
        if (!Intrinsics.areEqual(customActionContent.getInputType(), InventoryAttribute.InventoryAttributeType.Date.toString())) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(BillingStrings.concat("Unsupported inputType=", customActionContent.getInputType())));
            return;
        }
        view.requestFocus();
        EditText editText = (EditText) view;
        Calendar calendar = Calendar.getInstance();
        // Text that is empty or fails to parse as yyyy/MM/dd leaves the calendar at the current
        // date.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            Date date = DateUtils.parse(editText.getText().toString(), "yyyy/MM/dd");
            if (date != null) {
                calendar.setTime(date);
            }
        }
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, used as the
        // dialog's initial selection.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        Context context = editText.getContext();
        new ClearableDatePickerDialog(context, new EditDatePickerListener(0, eachTimeViewModel, view), new IndexedCallback(7, eachTimeViewModel, view), year, month, day).show();
    }
}

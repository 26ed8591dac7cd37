/*
 * Handles a click on the date row of a quantity input. With showDatePicker set, it opens a
 * clearable date picker. The picker starts at the stock's estimated delivery date, or at today
 * when there is none. Otherwise, if the host's context is a BraviFenConfirmActivity, it shows
 * IncludedLayouts built with the AccountFeature.
 */
package app.bravifen;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.billing.DatePickerListener;
import app.binding.AccountFeature;
import app.dialog.ClearableDatePickerDialog;
import app.dispatch5.TaggedHandler;
import layouts.IncludedLayouts;
import app.util.DateUtils;
import app.util.MainExecutors;

import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatePickerOnClick extends Lambda<Unit> implements Function1<LinearLayoutCompat, Unit> {
    /**
     * Chooses between the date picker and the IncludedLayouts dialog; fixed when the handler is
     * built.
     */
    public final boolean showDatePicker;

    public final QuantityInputViewHolder host;

    /**
     * Passed to IncludedLayouts on the branch without a date picker.
     */
    public final AccountFeature scheduleDate;

    public DatePickerOnClick(boolean z, QuantityInputViewHolder quantityInputViewHolder, AccountFeature loadingAction) {
        super(1);
        this.showDatePicker = z;
        this.host = quantityInputViewHolder;
        this.scheduleDate = loadingAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LinearLayoutCompat linearLayoutCompat) {
        Date parseDate;
        Intrinsics.checkNotNullParameter(linearLayoutCompat, "it");
        boolean z = this.showDatePicker;
        QuantityInputViewHolder host = this.host;
        BraviFenConfirmActivity braviFenConfirmActivity = null;
        if (z) {
            host.getClass();
            // Starts at the current time; it stays there if the stored date is null or parses to
            // null.
            Calendar calendar = Calendar.getInstance();
            String mEstimatedPurchaseDeliveryDate = host.itemModel.getLoadingStock().mEstimatedPurchaseDeliveryDate;
            if (mEstimatedPurchaseDeliveryDate != null) {
                // The stored date must use the yyyy/MM/dd pattern to preset the picker.
                parseDate = DateUtils.parseDate(mEstimatedPurchaseDeliveryDate, "yyyy/MM/dd");
            } else {
                parseDate = null;
            }
            if (parseDate != null) {
                calendar.setTime(parseDate);
            }
            DatePickerListener datePickerListener = new DatePickerListener(host, 2);

            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
            ClearableDatePickerDialog dialog = new ClearableDatePickerDialog(host.context, datePickerListener,
                    new TaggedHandler(host, 13), calendar.get(1), calendar.get(2), calendar.get(5));

            MainExecutors.showDialog(dialog, host.context);
        } else {
            Context context = host.context;
            // Any other context type shows nothing and the click has no effect.
            if (context instanceof BraviFenConfirmActivity) {
                braviFenConfirmActivity = (BraviFenConfirmActivity) context;
            }
            BraviFenConfirmActivity braviFenConfirmActivity2 = braviFenConfirmActivity;
            if (braviFenConfirmActivity2 != null) {
                AccountFeature scheduleDate = this.scheduleDate;
                new IncludedLayouts(braviFenConfirmActivity2, scheduleDate).show();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click handlers for the stocktake start dialog, chosen by kind. Kind 0 opens a date picker as a
 * child of the dialog. Any other kind stores a start time in preferences, notifies the fragment's
 * select listener and dismisses the dialog. The stored time comes from the fragment's
 * selectedDateTime when it is set, or from the start of the current day when it is not, so
 * whatever fills that field before the click decides what is saved.
 */
package app.dialog;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;

import org.threeten.bp.chrono.ChronoZonedDateTime;

import app.device.AppUtils;
import preferences.AppPreferences;
import app.stocktake.StocktakeSelectListener;

public final class ButtonClickLambda extends Lambda implements Function1 {
    public final int kind;
    public final StocktakeStartDialogFragment fragment;

    /**
     * super(1) declares a one-argument function; the argument is the clicked view.
     */
    public ButtonClickLambda(StocktakeStartDialogFragment stocktakeStartDialogFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = stocktakeStartDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        StocktakeStartDialogFragment stocktakeStartDialogFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                // Using the child fragment manager ties the picker to this dialog rather than to
                // the host activity; it is shown under the tag "datePicker".
                new DatePickerDialogFragment().show(stocktakeStartDialogFragment.getChildFragmentManager(), "datePicker");
                break;
            default:
                Intrinsics.checkNotNullParameter((TextView) obj, "it");
                if (stocktakeStartDialogFragment.selectedDateTime != null) {
                    Context context = stocktakeStartDialogFragment.requireContext();
                    ChronoZonedDateTime chronoZonedDateTime = stocktakeStartDialogFragment.selectedDateTime;
                    Intrinsics.checkNotNull(chronoZonedDateTime);
                    AppPreferences.saveStocktakeStartTime(context, chronoZonedDateTime.toEpochSecond());
                } else {
                    // With no picked date, AppUtils takes the current epoch second and reduces it
                    // to the start of that day.
                    AppPreferences.saveStocktakeStartTime(stocktakeStartDialogFragment.requireContext(), AppUtils.startOfDayEpochSecond(AppUtils.now().toEpochSecond()));
                }
                StocktakeSelectListener stocktakeSelectListener = stocktakeStartDialogFragment.selectListener;
                // The listener is optional; when it is null the time is still saved and the dialog
                // still closes.
                if (stocktakeSelectListener != null) {
                    int i2 = 0;
                    stocktakeSelectListener.onSelected();
                }
                // Dismissal comes last, so the preference is already written when the listener
                // runs.
                stocktakeStartDialogFragment.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}

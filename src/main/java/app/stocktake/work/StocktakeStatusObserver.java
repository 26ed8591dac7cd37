/*
 * Reacts to a stocktake item status change in StocktakeWorkActivity. Every call clears the scan
 * result, resets the views and restarts loading from page 1 through StartScanCoroutine. After that
 * it shows an info toast, with its own message, when the status equals the STOCKED or RESTOCKED
 * value, and shows nothing for any other status.
 */
package app.stocktake.work;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import kotlinx.coroutines.BuildersKt;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeStatusObserver extends Lambda implements Function1 {
    public final StocktakeWorkActivity activity;

    public StocktakeStatusObserver(StocktakeWorkActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The status is compared by string value with Intrinsics.areEqual, which finds null
        // unequal to both values, so a null status reloads the list without a toast.
        final String status = (String) obj;
        int i = StocktakeWorkActivity.INSTANCE;
        final StocktakeWorkActivity activity = this.activity;

        // Clear the scan result, reset the views and reload the list
        ((StocktakeWorkViewModel) activity.getViewModel()).scanResult.setValue(null);
        // Views are reset after the scan result is cleared and before the reload is launched, so
        // the reload begins from a reset screen.
        StocktakeWorkActivity.resetViews(activity);
        StocktakeWorkViewModel model = (StocktakeWorkViewModel) activity.getViewModel();
        // The reload runs asynchronously in the view model scope, and the toast is shown without
        // waiting for it.
        StartScanCoroutine start = new StartScanCoroutine(model, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, start);

        // Show toast depending on status
        if (Intrinsics.areEqual(status, StocktakeItem.Status.STOCKED.getValue())) {
            String string = activity.getString(2131887735);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Both statuses use the same toast style and length; only the message differs.
            // Long toast in the app's toast style.
            StyleableToast.makeText(activity, string, 1, R.style.ToastStyle_Info).show();
        } else if (Intrinsics.areEqual(status, StocktakeItem.Status.RESTOCKED.getValue())) {
            String string2 = activity.getString(2131887734);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Long toast in the app's toast style.
            StyleableToast.makeText(activity, string2, 1, R.style.ToastStyle_Info).show();
        }
        return Unit.INSTANCE;
    }
}

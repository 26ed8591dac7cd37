/*
 * Opens the screen that fits a tapped stocktake's status. NONE or BEFORE_STOCKTAKING opens
 * StocktakeStatusActivity with the stocktake under the "stocktake" extra. PROGRESS opens the
 * intent built by StocktakeWorkActivity.createIntent. Any other status, such as STOCKED, starts
 * nothing. Statuses are compared by their string values.
 */
package stocktake.ui;

import kotlin.jvm.JvmStatic;

import android.content.Context;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StocktakeNavigator extends Lambda implements Function1 {
    public final StocktakeListActivity activity;

    public StocktakeNavigator(StocktakeListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Stocktake stocktake = (Stocktake) p1;
        String status = stocktake.getStatus();
        boolean isPreStocktake = Intrinsics.areEqual(status,
            Stocktake.Status.NONE.getValue()) ||
            Intrinsics.areEqual(status, Stocktake.Status.BEFORE_STOCKTAKING.getValue());

        if (isPreStocktake) {
            // The held activity serves as the Context for both building the intent and starting
            // it.
            Context context = this.activity;
            int defaultFlags = StocktakeStatusActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, StocktakeStatusActivity.class);
            intent.putExtra("stocktake", stocktake);
            context.startActivity(intent);
        } else if (Intrinsics.areEqual(status,
            Stocktake.Status.PROGRESS.getValue())) {
            Context context = this.activity;
            int defaultTab = StocktakeWorkActivity.DEFAULT_TAB;
            Intent intent = StocktakeWorkActivity.createIntent(context, stocktake);
            context.startActivity(intent);
        }
        // Returns Unit in every case, including when no screen was opened.
        return Unit.INSTANCE;
    }
}

/*
 * Handles two kinds of result for a StocktakeCreateActivity, and the variant passed at
 * construction picks which. Variant 0 takes a Boolean. On true it shows a blocked notice, or shows
 * an error dialog when the name input is empty, or otherwise hands work to a DispatchRunnable on a
 * background thread. Any other variant takes a Stocktake, opens StocktakeStatusActivity for it
 * when it is non-null, and always finishes the creating activity afterwards.
 */
package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import app.ui.dispatch.DispatchRunnable;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import inventorymanager.ui.util.ActivityUtils;

public final class ActivityResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke: 0 for the Boolean result, any other value for the Stocktake
     * result.
     */
    public final int variant;
    public final StocktakeCreateActivity activity;

    public ActivityResultHandler(StocktakeCreateActivity stocktakeCreateActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = stocktakeCreateActivity;
    }

    @Override // Tb.k_2
    public final Object invoke(Object obj) {
        StocktakeCreateActivity stocktakeCreateActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null result throws here instead of being treated as false.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // The block check runs before the name is validated, so a blocked activity
                    // shows its notice even when the name is empty.
                    if (ActivityUtils.shouldBlock(stocktakeCreateActivity)) {
                        ActivityUtils.showBlockedNotice(stocktakeCreateActivity);
                    } else {
                        int i = StocktakeCreateActivity.DEFAULT_FLAGS;
                        CharSequence charSequence = (CharSequence) ((StocktakeCreateViewModel) stocktakeCreateActivity.getViewModel()).nameInput.getValue();
                        // A null name and an empty name both count as missing; only the length is
                        // checked, so a name of only spaces passes.
                        if (charSequence == null || charSequence.length() == 0) {
                            String string = stocktakeCreateActivity.getString(2131887684);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            stocktakeCreateActivity.showErrorDialog(string);
                        } else {
                            // Each submission gets a fresh single-thread executor. Calling
                            // shutdown right after execute still lets the queued task run but
                            // refuses new work, so the thread ends once the task finishes.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new DispatchRunnable(stocktakeCreateActivity, 23));
                            executor.shutdown();
                        }
                    }
                }
                return unit;
            default:
                Stocktake stocktake = (Stocktake) obj;
                // A null Stocktake skips the status screen, but the activity still finishes below.
                if (stocktake != null) {
                    int i2 = StocktakeStatusActivity.DEFAULT_FLAGS;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stocktakeCreateActivity, "context");
                    Intent intent = new Intent(stocktakeCreateActivity, StocktakeStatusActivity.class);
                    intent.putExtra("stocktake", stocktake);
                    stocktakeCreateActivity.startActivity(intent);
                }
                stocktakeCreateActivity.finish();
                return unit;
        }
    }
}

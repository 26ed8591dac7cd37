/*
 * Handles the submit of a counted quantity and notes on the stocktake work screen. A restricted
 * activity shows a notice and nothing is sent. Otherwise a TaskRunner of kind 22, given the
 * activity, quantity and notes, runs on a new single-thread executor, off the calling thread.
 */
package app.stocktake.work;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.callbacks.TaskRunner;
import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StocktakeSubmitHandler extends Lambda implements Function2 {
    public final StocktakeWorkActivity activity;

    public StocktakeSubmitHandler(StocktakeWorkActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BigDecimal afterQuantity = (BigDecimal) obj;
        String notes = (String) obj2;
        // A null quantity or null notes throw here, before the restriction check or any work
        // starts.
        Intrinsics.checkNotNullParameter(afterQuantity, "afterQuantity");
        Intrinsics.checkNotNullParameter(notes, "notes");
        final StocktakeWorkActivity activity = this.activity;
        if (ActivityUtils.isRestricted(activity)) {
            ActivityUtils.showRestrictedNotice(activity);
        } else {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new TaskRunner(22, activity, afterQuantity, notes));
            // shutdown lets the queued task finish, after which the executor's thread ends; the
            // executor accepts no further tasks.
            executor.shutdown();
        }
        return Unit.INSTANCE;
    }
}

/*
 * No-argument callback that starts one coroutine in the captured scope and attaches a
 * StocktakeLoadErrorHandler of the matching kind to its completion. Kind 0 runs DataSyncCoroutine,
 * kind 1 runs CacheRefreshCoroutine and any other kind runs StatusSyncCoroutine, each given the
 * same sheet state. The handler then updates the view model once the job ends, and invoking the
 * callback twice starts two independent jobs.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import androidx.compose.material3.SheetState;

public final class StocktakeLoadLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState call;
    public final StocktakeListViewModel viewModel;

    public StocktakeLoadLauncher(kotlinx.coroutines.CoroutineScope contextScope, SheetState state, StocktakeListViewModel stocktakeListViewModel, int i) {
        super(0);
        this.kind = i;
        this.scope = contextScope;
        this.call = state;
        this.viewModel = stocktakeListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Launched with an empty extra context and default start, so the coroutine uses
                // the scope's own context and is scheduled at once. invokeOnCompletion runs the
                // handler whether the job finishes normally, fails or is cancelled.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DataSyncCoroutine(this.call, null)).invokeOnCompletion(new StocktakeLoadErrorHandler(this.call, this.viewModel, 0));
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CacheRefreshCoroutine(this.call, null)).invokeOnCompletion(new StocktakeLoadErrorHandler(this.call, this.viewModel, 1));
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds other than 0 and 1 pair StatusSyncCoroutine with handler kind 2, which
                // only hides the sheet.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StatusSyncCoroutine(this.call, null)).invokeOnCompletion(new StocktakeLoadErrorHandler(this.call, this.viewModel, 2));
                return kotlin.Unit.INSTANCE;
        }
    }
}

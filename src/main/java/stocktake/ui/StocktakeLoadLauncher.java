package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import androidx.compose.material3.SheetState;

/**
 * Starts one of three sync coroutines in the given scope and attaches a completion handler of the
 * matching kind.
 */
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
                SheetState job = this.call;
                // The handler is attached after launch, so it runs once the job finishes, whether
                // it completes, fails or is cancelled.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DataSyncCoroutine(job, null)).invokeOnCompletion(new StocktakeLoadErrorHandler(job, this.viewModel, 0));
                return kotlin.Unit.INSTANCE;
            case 1:
                SheetState job2 = this.call;
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CacheRefreshCoroutine(job2, null)).invokeOnCompletion(new StocktakeLoadErrorHandler(job2, this.viewModel, 1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1 runs the status sync, and its handler only hides the
            // sheet.
            default:
                SheetState job3 = this.call;
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StatusSyncCoroutine(job3, null)).invokeOnCompletion(new StocktakeLoadErrorHandler(job3, this.viewModel, 2));
                return kotlin.Unit.INSTANCE;
        }
    }
}

package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import s0.s1_2;

/**
 * Starts one of three sync coroutines in the given scope and attaches a completion handler of the
 * matching kind.
 */
public final class StocktakeLoadLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final md.z scope;
    public final s1_2 call;
    public final StocktakeListViewModel viewModel;

    public StocktakeLoadLauncher(rd.e_2 contextScope, s1_2 state, StocktakeListViewModel stocktakeListViewModel, int i) {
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
                s1_2 job = this.call;
                // The handler is attached after launch, so it runs once the job finishes, whether
                // it completes, fails or is cancelled.
                md.A_2.t(this.scope, null, 0, new DataSyncCoroutine(job, null), 3).A(new StocktakeLoadErrorHandler(job, this.viewModel, 0));
                return kotlin.Unit.INSTANCE;
            case 1:
                s1_2 job2 = this.call;
                md.A_2.t(this.scope, null, 0, new CacheRefreshCoroutine(job2, null), 3).A(new StocktakeLoadErrorHandler(job2, this.viewModel, 1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1 runs the status sync, and its handler only hides the
            // sheet.
            default:
                s1_2 job3 = this.call;
                md.A_2.t(this.scope, null, 0, new StatusSyncCoroutine(job3, null), 3).A(new StocktakeLoadErrorHandler(job3, this.viewModel, 2));
                return kotlin.Unit.INSTANCE;
        }
    }
}

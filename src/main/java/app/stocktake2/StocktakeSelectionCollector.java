/*
 * Coroutine body that receives a Stocktake and records it on a StocktakeCreateViewModel. invoke
 * makes a fresh instance through create, which stores the value in the stocktake field, and then
 * runs invokeSuspend once. The body never suspends, so it finishes within that single call.
 */
package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

public final class StocktakeSelectionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object stocktake;
    public final StocktakeCreateViewModel $viewModel;

    public StocktakeSelectionCollector(StocktakeCreateViewModel stocktakeCreateViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = stocktakeCreateViewModel;
    }

    @Override // Mb.i
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StocktakeCreateViewModel stocktakeCreateViewModel = this.$viewModel;
        StocktakeSelectionCollector stocktakeSelectionCollector = new StocktakeSelectionCollector(stocktakeCreateViewModel, continuation);
        // The received value is kept on the new instance, not on this one, so each invocation
        // works on its own copy.
        stocktakeSelectionCollector.stocktake = obj;
        return stocktakeSelectionCollector;
    }

    @Override // Tb.n_2
    public final Object invoke(Object obj, Object obj2) {
        return ((StocktakeSelectionCollector) create((Stocktake) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // Mb.i
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any view model state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        Stocktake stocktake = (Stocktake) this.stocktake;
        StocktakeCreateViewModel viewModel = this.$viewModel;
        // processing is cleared before createdStocktake is set, and a null Stocktake is stored as
        // it is.
        viewModel.processing.setValue(Boolean.FALSE);
        viewModel.createdStocktake.setValue(stocktake);
        return Unit.INSTANCE;
    }
}

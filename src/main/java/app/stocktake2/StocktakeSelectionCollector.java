package app.stocktake2;

import kotlin.Unit;

import Tb.n_2;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

/**
 * Coroutine step that receives a created Stocktake, clears the processing flag and publishes the
 * result.
 */
public final class StocktakeSelectionCollector extends Mb.i implements n_2 {
    public Object stocktake;
    public final StocktakeCreateViewModel $viewModel;

    public StocktakeSelectionCollector(StocktakeCreateViewModel stocktakeCreateViewModel, Kb.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = stocktakeCreateViewModel;
    }

    @Override // Mb.i
    public final Kb.d_2 create(Object obj, Kb.d_2 continuation) {
        StocktakeCreateViewModel stocktakeCreateViewModel = this.$viewModel;
        StocktakeSelectionCollector stocktakeSelectionCollector = new StocktakeSelectionCollector(stocktakeCreateViewModel, continuation);
        // The incoming Stocktake is stored on the new instance because invokeSuspend reads it from
        // the field, not from its parameter.
        stocktakeSelectionCollector.stocktake = obj;
        return stocktakeSelectionCollector;
    }

    @Override // Tb.n_2
    public final Object invoke(Object obj, Object obj2) {
        return ((StocktakeSelectionCollector) create((Stocktake) obj, (Kb.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // Mb.i
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any state is touched.
        S7.c_2.h0(obj);
        Stocktake stocktake = (Stocktake) this.stocktake;
        StocktakeCreateViewModel viewModel = this.$viewModel;
        // Processing is cleared before the result is published, so observers that react to
        // createdStocktake already see processing as false.
        viewModel.processing.k(Boolean.FALSE);
        viewModel.createdStocktake.k(stocktake);
        return Unit.INSTANCE;
    }
}

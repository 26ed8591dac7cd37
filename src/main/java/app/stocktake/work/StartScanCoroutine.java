/*
 * Starts a fresh scan of the stocktake work list. If the view model reports it cannot load,
 * isEmpty is set to false and nothing else happens. Otherwise paging is reset to page 1 with
 * hasMore on, and page 1 is loaded through a LoadPageCoroutine launched in the view model scope,
 * provided a current query exists.
 */
package app.stocktake.work;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import app.inventory.search.SearchQuery;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

public final class StartScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StocktakeWorkViewModel model;

    public StartScanCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartScanCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartScanCoroutine create = (StartScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;
        Unit unit = Unit.INSTANCE;
        if (!stocktakeWorkViewModel.canLoad()) {
            stocktakeWorkViewModel.isEmpty.setValue(Boolean.FALSE);
            return unit;
        }
        // Paging is reset before the launch so AutoRefreshCoroutine continues from this point: its
        // next call raises pageIndex from 1 to 2.
        stocktakeWorkViewModel.pageIndex = 1;
        stocktakeWorkViewModel.hasMore = true;
        SearchQuery searchQuery = stocktakeWorkViewModel.currentQuery;
        // Without a query, paging is still reset but no page is requested.
        if (searchQuery != null) {
            LoadPageCoroutine loadPage = new LoadPageCoroutine(stocktakeWorkViewModel, searchQuery, 1, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadPage);
        }
        return unit;
    }
}

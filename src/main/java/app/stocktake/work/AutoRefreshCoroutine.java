/*
 * Loads the next page of the stocktake work list. When the view model still has more results and a
 * current query, invokeSuspend advances pageIndex and launches a LoadPageCoroutine for that page
 * in the view model scope. StartScanCoroutine resets paging to page 1, and UpdateItemsCoroutine
 * clears hasMore once a page comes back empty.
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

public final class AutoRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StocktakeWorkViewModel model;

    public AutoRefreshCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoRefreshCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once. The body never suspends, so
        // Unit is returned directly.
        AutoRefreshCoroutine create = (AutoRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;
        // With hasMore false or no current query, nothing happens and pageIndex stays as it was.
        if (stocktakeWorkViewModel.hasMore) {
            SearchQuery searchQuery = stocktakeWorkViewModel.currentQuery;
            if (searchQuery != null) {
                // pageIndex is advanced before the launch, so each call requests the following
                // page: after page 2, the index becomes 3 and page 3 is loaded.
                int i = stocktakeWorkViewModel.pageIndex + 1;
                stocktakeWorkViewModel.pageIndex = i;
                LoadPageCoroutine loadPage = new LoadPageCoroutine(stocktakeWorkViewModel, searchQuery, i, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadPage);
            }
        }
        return Unit.INSTANCE;
    }
}

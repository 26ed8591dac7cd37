/*
 * Applies a loaded stocktake page to StocktakeWorkViewModel. The Pair received through invoke
 * holds the Stocktake, which may be null, and an int. Kind 1 replaces the item list held in the
 * searchQuery LiveData and updates the empty, filter and no-items states. Any other kind appends
 * the page's items to the current list and sets hasMore from the page size. isLoading is switched
 * off on every run before either path.
 */
package app.stocktake.work;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import java.util.Collection;
import java.util.List;

public final class UpdateItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final StocktakeWorkViewModel model;
    public final int kind;

    public UpdateItemsCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
        this.kind = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateItemsCoroutine coroutine = new UpdateItemsCoroutine(this.model, this.kind, continuation);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateItemsCoroutine create = (UpdateItemsCoroutine) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Pair pair = (Pair) this.item;
        Stocktake stocktake = (Stocktake) pair.getFirst();
        // The int is used only on the kind 1 path, where it becomes filterState.
        int intValue = ((Number) pair.getSecond()).intValue();
        
        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;

        stocktakeWorkViewModel.isLoading.setValue(Boolean.FALSE);
        
        // A missing stocktake or missing item list is treated as an empty list on both paths.
        Iterable iterable = EmptyList.INSTANCE;

        if (this.kind == 1) {
            MutableLiveData itemsLive = stocktakeWorkViewModel.searchQuery;
            if (stocktake != null) {
                List<StocktakeItem> stocktakingItems = stocktake.getStocktakingItems();
                if (stocktakingItems != null) {
                    iterable = stocktakingItems;
                }
            }
            itemsLive.setValue(iterable);

            // isEmpty tracks only whether a stocktake came back. noItems tracks whether its item
            // list is null, so a present but empty list sets noItems to false.
            stocktakeWorkViewModel.isEmpty.setValue(Boolean.valueOf(stocktake == null));
            stocktakeWorkViewModel.filterState.setValue(Integer.valueOf(intValue));
            stocktakeWorkViewModel.noItems.setValue(Boolean.valueOf((stocktake != null ? stocktake.getStocktakingItems() : null) == null));

        } else {
            MutableLiveData itemsLive = stocktakeWorkViewModel.searchQuery;
            List list = (List) itemsLive.getValue();
            
            Iterable iterable2 = list;

            // A list not yet set counts as empty, so the first appended page becomes the whole
            // list.
            if (list == null) {
                iterable2 = iterable;
            }

            if (stocktake != null) {
                List<StocktakeItem> stocktakingItems = stocktake.getStocktakingItems();
                if (stocktakingItems != null) {
                    iterable = (Iterable) stocktakingItems;
                }
            }
            
            // plus builds a new list, and that new object is what setValue publishes; for example,
            // 20 existing items and a page of 20 give 40.
            Iterable merged = kotlin.collections.CollectionsKt.plus((Collection) iterable2, iterable);
            itemsLive.setValue(merged);

            StocktakeWorkViewModel viewModel = this.model;
            int i = 0;
            if (stocktake != null) {
                List<StocktakeItem> stocktakingItems2 = stocktake.getStocktakingItems();
                if (stocktakingItems2 != null) {
                    i = stocktakingItems2.size();
                }
            }
            
            // hasMore turns false as soon as a page brings zero items or no stocktake. That stops
            // AutoRefreshCoroutine from requesting further pages.
            viewModel.hasMore = i != 0;
        }

        return Unit.INSTANCE;
    }
}

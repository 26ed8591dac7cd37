/*
 * Applies the result of a stocktake item lookup to StocktakeWorkViewModel. The looked-up item
 * arrives through invoke and is stored by create in item, while the stock and optional variant are
 * fixed at construction. isLoading is turned off on every run; the other LiveData change only when
 * an item was found.
 */
package app.stocktake.work;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

public final class SelectItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final StocktakeWorkViewModel model;
    public final Stock stock;
    public final InventoryVariant variant;

    public SelectItemCoroutine(StocktakeWorkViewModel stocktakeWorkViewModel, Stock stock, InventoryVariant inventoryVariant, Continuation continuation) {
        super(2, continuation);
        this.model = stocktakeWorkViewModel;
        this.stock = stock;
        this.variant = inventoryVariant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectItemCoroutine coroutine = new SelectItemCoroutine(this.model, this.stock, this.variant, continuation);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectItemCoroutine create = (SelectItemCoroutine) create((StocktakeItem) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StocktakeItem stocktakeItem = (StocktakeItem) this.item;
        StocktakeWorkViewModel stocktakeWorkViewModel = this.model;
        // Loading is cleared first, so a null item still ends the progress state.
        stocktakeWorkViewModel.isLoading.setValue(Boolean.FALSE);
        if (stocktakeItem != null) {
            // searchResult receives the stock from the constructor, not the item.
            stocktakeWorkViewModel.searchResult.setValue(this.stock);
            InventoryVariant inventoryVariant = this.variant;
            // When a variant was given, dialogEvent gets the item's matching
            // StocktakeItemInventoryVariant; when none was given, dialogEvent is set to null.
            StocktakeItemInventoryVariant stocktakeItemVariant = inventoryVariant != null ? stocktakeItem.getStocktakeItemInventoryVariantByInventoryVariant(inventoryVariant) : null;
            stocktakeWorkViewModel.dialogEvent.setValue(stocktakeItemVariant);
            // messageEvent is set last, so an observer of it that reads dialogEvent already finds
            // the new value.
            stocktakeWorkViewModel.messageEvent.setValue(stocktakeItem);
        }
        return Unit.INSTANCE;
    }
}

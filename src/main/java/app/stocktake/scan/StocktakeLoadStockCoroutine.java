/*
 * Loads a chosen stock, and optionally one of its variants, into the scan view model's LiveData
 * fields so the screen shows its quantity, checked state and check time. The stock's values are
 * written first. When a variant is given, its values then overwrite errorText, isLoading and
 * codeText, so the variant wins. The method also wires scanHandler to messageEvent and, for a
 * variant, starts StocktakeLoadVariantItemsCoroutine in the view model scope to load that
 * variant's items.
 */
package app.stocktake.scan;

import app.device.AppUtils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

public final class StocktakeLoadStockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final StocktakeScanViewModel this$0;
    public final InventoryVariant variant;
    public final Stock stock;

    public StocktakeLoadStockCoroutine(StocktakeScanViewModel stocktakeScanViewModel, Stock stock, InventoryVariant inventoryVariant, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stocktakeScanViewModel;
        this.stock = stock;
        this.variant = inventoryVariant;
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        InventoryVariant inventoryVariant = this.variant;
        Context context = this.$context;
        // The scope argument is ignored; the new instance carries over the same view model, stock,
        // variant and context.
        return new StocktakeLoadStockCoroutine(this.this$0, this.stock, inventoryVariant, context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeLoadStockCoroutine stocktakeLoadStockCoroutine = (StocktakeLoadStockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        stocktakeLoadStockCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StocktakeScanViewModel stocktakeScanViewModel = this.this$0;
        stocktakeScanViewModel.selectedStock.setValue(this.stock);
        stocktakeScanViewModel.selectedVariant.setValue(this.variant);
        // Attributes of the previous selection are cleared right away so they are not left on
        // screen for the new stock.
        stocktakeScanViewModel.attributeList.setValue(EmptyList.INSTANCE);
        Stock stock = this.stock;
        // A first stocktake has no earlier check, so the flag is false and codeText gets a fixed
        // resource string. Otherwise the flag comes from isStocktaken with the inventory id, or 0
        // when no id is set.
        if (stock.isFirstStocktake()) {
            stocktakeScanViewModel.isLoading.setValue(Boolean.FALSE);
            stocktakeScanViewModel.codeText.setValue(this.$context.getString(2131886862));
        } else {
            MutableLiveData mutableLiveData = stocktakeScanViewModel.isLoading;
            Long l = (Long) stocktakeScanViewModel.inventoryId.getValue();
            mutableLiveData.setValue(Boolean.valueOf(stock.isStocktaken(l != null ? l.longValue() : 0L)));
            // The cast and unboxing require getCheckedAt to be non-null whenever isFirstStocktake
            // is false; a null value here throws.
            stocktakeScanViewModel.codeText.setValue(AppUtils.formatDateTime(((Number) stock.getCheckedAt()).longValue()));
        }
        stocktakeScanViewModel.errorText.setValue(stock.formatQuantityForDisplay());
        // scanHandler becomes the observer for both selectedStock and quantityInput, so a change
        // to either source runs it again while messageEvent is observed.
        stocktakeScanViewModel.messageEvent.addSource(stocktakeScanViewModel.selectedStock, stocktakeScanViewModel.scanHandler);
        stocktakeScanViewModel.messageEvent.addSource(stocktakeScanViewModel.quantityInput, stocktakeScanViewModel.scanHandler);
        InventoryVariant inventoryVariant = this.variant;
        if (inventoryVariant != null) {
            stocktakeScanViewModel.errorText.setValue(inventoryVariant.getDisplayQuantity());
            // Follows the same split as for the stock: with no variant check time the flag is
            // false and the fixed string is shown. Otherwise the time is converted with
            // AppUtils.parseEpochSecond before it is formatted.
            if (inventoryVariant.getStocktakeCheckedAt() != null) {
                MutableLiveData mutableLiveData2 = stocktakeScanViewModel.isLoading;
                Long l2 = (Long) stocktakeScanViewModel.inventoryId.getValue();
                mutableLiveData2.setValue(Boolean.valueOf(inventoryVariant.isStocktaken(l2 != null ? l2.longValue() : 0L)));
                stocktakeScanViewModel.codeText.setValue(AppUtils.formatDateTime(AppUtils.parseEpochSecond(inventoryVariant.getStocktakeCheckedAt())));
            } else {
                stocktakeScanViewModel.isLoading.setValue(Boolean.FALSE);
                stocktakeScanViewModel.codeText.setValue(this.$context.getString(2131886862));
            }
            // Launched with the default context and start mode, so the item load runs as a
            // separate coroutine and this method returns without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeScanViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StocktakeLoadVariantItemsCoroutine(stocktakeScanViewModel, inventoryVariant, null));
        }
        return Unit.INSTANCE;
    }
}

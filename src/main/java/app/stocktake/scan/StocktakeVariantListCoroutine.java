/*
 * Pairs a variant with a list received as the coroutine argument and posts the pair to
 * resultEvent. There, the scan activity draws one attribute row per item of the variant and takes
 * the labels from this list. A null list posts nothing, so the previous resultEvent value stays.
 * create copies the view model and variant into a fresh instance and stores the argument, and
 * invoke runs the body once.
 */
package app.stocktake.scan;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakeVariantListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The raw argument from create, read as a list whose elements the handler treats as
     * InventoryMasterVariantSettingItem.
     */
    public Object variants;
    public final StocktakeScanViewModel this$0;
    public final InventoryVariant variant;

    public StocktakeVariantListCoroutine(StocktakeScanViewModel stocktakeScanViewModel, InventoryVariant inventoryVariant, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stocktakeScanViewModel;
        this.variant = inventoryVariant;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        StocktakeVariantListCoroutine stocktakeVariantListCoroutine = new StocktakeVariantListCoroutine(this.this$0, this.variant, continuation);
        stocktakeVariantListCoroutine.variants = obj;
        return stocktakeVariantListCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeVariantListCoroutine stocktakeVariantListCoroutine = (StocktakeVariantListCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        stocktakeVariantListCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.variants;
        // This null check matters because the handler iterates the list without checking it.
        if (list != null) {
            StocktakeScanViewModel stocktakeScanViewModel = this.this$0;
            stocktakeScanViewModel.resultEvent.setValue(new Pair(this.variant, list));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Decides whether every variant in a list has been stocktaken for the inventory the view model
 * currently holds, and publishes the answer to lastScanCode. The list comes in as the coroutine
 * argument: invoke builds a fresh instance through create, which stores the list in variants, then
 * runs invokeSuspend once with Unit. The body has no suspension point, so the whole check finishes
 * inside that single call.
 */
package app.stocktake.scan;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakeAllCheckedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the coroutine argument and read back as a list of InventoryVariant, which
     * may be null.
     */
    public Object variants;
    public final StocktakeScanViewModel this$0;

    public StocktakeAllCheckedCoroutine(StocktakeScanViewModel stocktakeScanViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stocktakeScanViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        StocktakeAllCheckedCoroutine stocktakeAllCheckedCoroutine = new StocktakeAllCheckedCoroutine(this.this$0, continuation);
        stocktakeAllCheckedCoroutine.variants = obj;
        return stocktakeAllCheckedCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeAllCheckedCoroutine stocktakeAllCheckedCoroutine = (StocktakeAllCheckedCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        stocktakeAllCheckedCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean z;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<InventoryVariant> list = (List) this.variants;
        MutableLiveData mutableLiveData = this.this$0.lastScanCode;
        // A null list publishes false, while an empty list leaves z at true because the loop never
        // runs. Example: with three variants where the second is not stocktaken, the loop stops at
        // the second and false is published.
        if (list != null) {
            z = true;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (InventoryVariant inventoryVariant : list) {
                    // The inventory id is read again for each variant, and a missing id is passed
                    // to isStocktaken as 0.
                    Long l = (Long) this.this$0.inventoryId.getValue();
                    long longValue = l != null ? l.longValue() : 0L;
                    if (!inventoryVariant.isStocktaken(longValue)) {
                        z = false;
                        break;
                    }
                }
            }
        } else {
            z = false;
        }
        mutableLiveData.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}

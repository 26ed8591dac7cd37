/*
 * Turns the result of a single-variant lookup for a scanned code into the same shape a search
 * produces. When a variant is found, it is wrapped in a one-element list and posted with the code
 * to variantEvent, so the scan activity's handler takes its single-match branch and applies it. A
 * null variant posts nothing. create stores the argument, and invoke runs the body once without
 * suspending.
 */
package app.stocktake.scan;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakeVariantLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument stored by create; it may be null, in which case nothing is posted.
     */
    public Object variant;
    public final String $scannedCode;
    public final StocktakeScanViewModel this$0;

    public StocktakeVariantLookupCoroutine(StocktakeScanViewModel stocktakeScanViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stocktakeScanViewModel;
        this.$scannedCode = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        StocktakeVariantLookupCoroutine stocktakeVariantLookupCoroutine = new StocktakeVariantLookupCoroutine(this.this$0, this.$scannedCode, continuation);
        stocktakeVariantLookupCoroutine.variant = obj;
        return stocktakeVariantLookupCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeVariantLookupCoroutine stocktakeVariantLookupCoroutine = (StocktakeVariantLookupCoroutine) create((InventoryVariant) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        stocktakeVariantLookupCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InventoryVariant inventoryVariant = (InventoryVariant) this.variant;
        if (inventoryVariant != null) {
            MutableLiveData mutableLiveData = this.this$0.variantEvent;
            // listOf with one element gives a list of size one, which the handler passes straight
            // to applyVariant along with the code.
            mutableLiveData.setValue(new Pair(this.$scannedCode, CollectionsKt.listOf(inventoryVariant)));
        }
        return Unit.INSTANCE;
    }
}

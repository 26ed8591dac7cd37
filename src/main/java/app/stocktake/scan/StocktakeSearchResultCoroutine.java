/*
 * Forwards a search result to the view model by pairing the variants found for a scanned code with
 * that code and posting the pair to variantEvent. There, the scan activity's handler chooses
 * between a stock lookup, applying one variant or opening a picker. create stores the list in
 * variants, and invoke runs the body once without it ever suspending.
 */
package app.stocktake.scan;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StocktakeSearchResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the coroutine argument. It may be null, and a null list is posted
     * unchanged inside the pair.
     */
    public Object variants;
    public final String $scannedCode;
    public final StocktakeScanViewModel this$0;

    public StocktakeSearchResultCoroutine(StocktakeScanViewModel stocktakeScanViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = stocktakeScanViewModel;
        this.$scannedCode = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        StocktakeSearchResultCoroutine stocktakeSearchResultCoroutine = new StocktakeSearchResultCoroutine(this.this$0, this.$scannedCode, continuation);
        stocktakeSearchResultCoroutine.variants = obj;
        return stocktakeSearchResultCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeSearchResultCoroutine stocktakeSearchResultCoroutine = (StocktakeSearchResultCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        stocktakeSearchResultCoroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Every instance made through create reuses the scanned code given at construction.
        List list = (List) this.variants;
        ((androidx.lifecycle.MutableLiveData) this.this$0.variantEvent).setValue(new Pair(this.$scannedCode, list));
        return Unit.INSTANCE;
    }
}

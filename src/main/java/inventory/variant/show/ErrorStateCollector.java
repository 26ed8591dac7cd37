/*
 * Reacts to a Boolean emission by marking the variant screen's view model as failed: processing is
 * cleared and the error flag raised. invoke builds a fresh collector through create and runs
 * invokeSuspend on it straight away, so each call finishes without suspending and returns Unit.
 */
package inventory.variant.show;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel;

public final class ErrorStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryVariantShowViewModel model;

    public ErrorStateCollector(InventoryVariantShowViewModel inventoryVariantShowViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = inventoryVariantShowViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorStateCollector(this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing makes a null argument throw; the value is then ignored, so true and false lead
        // to the same update.
        bool.booleanValue();
        ErrorStateCollector errorStateCollector = (ErrorStateCollector) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before either flag changes.
        ResultKt.throwOnFailure(obj);
        InventoryVariantShowViewModel inventoryVariantShowViewModel = this.model;
        inventoryVariantShowViewModel.isProcessing.setValue(Boolean.FALSE);
        inventoryVariantShowViewModel.hasError.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sets the view model's isCategoryEditable flag to true each time it runs.
 * create ignores the incoming value. The body runs at once without suspending, so invoke returns
 * Unit after the flag is set.
 */
package app.inventory.edit;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SignalUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryEditViewModel model;

    public SignalUpdateAction(InventoryEditViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SignalUpdateAction(this.model, continuation);
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        // A non-String argument fails this cast with ClassCastException, even though the text is
        // never read.
        String str = (String) data;
        SignalUpdateAction action = (SignalUpdateAction) create(str, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the flag is set.
        ResultKt.throwOnFailure(result);
        model.isCategoryEditable.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

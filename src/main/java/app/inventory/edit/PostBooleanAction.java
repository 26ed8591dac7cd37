/*
 * Coroutine body that copies a boolean into the view model's isBusy LiveData. invoke builds a
 * fresh instance through create, carrying the boolean in flag, and runs its body straight away.
 * The body has no suspension point, so it finishes before invoke returns Unit.
 */
package app.inventory.edit;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostBooleanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final InventoryEditViewModel model;

    public PostBooleanAction(InventoryEditViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PostBooleanAction action = new PostBooleanAction(this.model, continuation);
        // The incoming value must be a non-null Boolean: another type fails the cast, and null
        // fails on unboxing.
        action.flag = ((Boolean) value).booleanValue();
        return action;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        boolean z = ((Boolean) data).booleanValue();
        PostBooleanAction action = (PostBooleanAction) create(Boolean.valueOf(z), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before isBusy is touched.
        ResultKt.throwOnFailure(result);
        boolean savedValue = this.flag;
        this.model.isBusy.setValue(Boolean.valueOf(savedValue));
        return Unit.INSTANCE;
    }
}

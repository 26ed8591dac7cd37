/*
 * Coroutine body that replaces the view model's places list with a received list, calls
 * validatePlace and switches loading off. invoke creates a fresh instance holding the list in
 * attachments and runs the body directly; the body completes without suspending.
 */
package app.inventory.edit;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReplaceAttachmentsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object attachments;
    public final InventoryEditViewModel model;

    public ReplaceAttachmentsAction(InventoryEditViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object attachments, Continuation continuation) {
        ReplaceAttachmentsAction action = new ReplaceAttachmentsAction(this.model, continuation);
        action.attachments = attachments;
        return action;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        List list = (List) data;
        ReplaceAttachmentsAction action = (ReplaceAttachmentsAction) create(list, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List savedList = (List) attachments;
        // places is cleared and refilled in place rather than reassigned, so anything holding that
        // same list object sees the new contents. A null list makes addAll throw after the clear,
        // which leaves places empty.
        model.places.clear();
        model.places.addAll(savedList);
        // validatePlace is called only once places holds the new contents, and loading is switched
        // off last.
        model.validatePlace();
        model.getLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

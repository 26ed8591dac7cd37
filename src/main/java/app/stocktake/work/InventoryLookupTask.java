/*
 * Runs lookupInventory once as a two-state suspend block: invoke copies the task, with its model,
 * id and code, into a new instance through create and starts it, and label records whether the
 * lookup has been entered, so that a resume after suspension finishes at case 1.
 */
package app.stocktake.work;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launch block of the stocktake work screen's variant pick (stocktake4 ActivityResultHandler, any
 * kind past 1): looks the inventory up by id and posts it with the scanned code (lookupInventory in
 * InventoryLookupTask.kt).
 */
public final class InventoryLookupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the lookup starts, 1 once it has been called; any other value throws below.
     */
    public int label;
    public final StocktakeWorkViewModel model;
    public final long inventoryId;
    public final String code;

    public InventoryLookupTask(StocktakeWorkViewModel model, long inventoryId, String code, Continuation completion) {
        // The 2 is the arity of invoke (scope, continuation).
        super(2, completion);
        this.model = model;
        this.inventoryId = inventoryId;
        this.code = code;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InventoryLookupTask(model, inventoryId, code, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InventoryLookupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Read once so that the lookup's return value can be compared against the suspension
        // marker.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (InventoryLookupTaskKt.lookupInventory(model, inventoryId, code, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption, an exception thrown by the lookup arrives as a failed result and
                // is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the purchases list loaded for the plan change screen. Kind 0 stops the loading
 * indicator, raises a multiple-user alert when more than one purchase comes back, and publishes
 * the list. Every other kind stops the indicator and passes the error to the view model's handler.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;

import java.util.List;

import state.InventoryAddState;

import planchange.PurchaseAlertType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanChangeHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final InventoryAddState owner;

    public PlanChangeHandler(InventoryAddState owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InventoryAddState state = this.owner;
        switch (kind) {
            case 0:
                List purchases = (List) p1;
                Intrinsics.checkNotNull(purchases);
                state.getClass();
                PlanChangeViewModel vm = (PlanChangeViewModel) state.viewModel;
                // Loading is switched off first on both paths, so the indicator clears before the
                // result or error is shown.
                vm.getLoadingState().setValue((Object) false);

                // With two purchases, the MultipleUser alert is set and the list is still
                // published. With zero or one, no alert is set.
                if (purchases.size() > 1) {
                    vm.restoreResult.setValue(PurchaseAlertType.MultipleUser);
                }

                // The list is published whether or not the alert was raised.
                vm.acknowledgeState.setValue(purchases);
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                state.getClass();
                PlanChangeViewModel vmError = (PlanChangeViewModel) state.viewModel;
                vmError.getLoadingState().setValue((Object) false);
                // The indicator is already off here, so handleError runs with loading cleared.
                vmError.handleError(t);
                break;
        }
        return unit;
    }
}

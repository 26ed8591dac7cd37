package app.cysavel;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;

import inventory.InventoryAddState;

/**
 * Completion handler for adding items: kind 0 logs and signals completion, and any other kind
 * reports the error.
 */
public final class InputAddLambda extends Ub.m_2 implements Tb.k_2 {

    public final InventoryAddState holder;

    public final int kind;

    public InputAddLambda(final InventoryAddState holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * holder.target must be an InventoryAddCysaVelAndReceiveInputViewModel.
     */
    @Override
    public final Object invoke(Object p0) {
        InventoryAddCysaVelAndReceiveInputViewModel model;
        switch (this.kind) {
            case 0:
                model = (InventoryAddCysaVelAndReceiveInputViewModel) holder.target;
                InventoryManagerApplication app = InventoryManagerApplication.instance;
                // A null isLoading counts as false, which selects the packing slip event name
                // rather than the receiving one.
                app.logGeneralEvent(Ub.k_2.b(model.isLoading.d(), Boolean.TRUE) ? "入庫データに物品の追加が完了" : "出庫データに物品の追加が完了", null);
                // addCompleted is set before busy is cleared, so observers see completion while
                // the screen is still marked busy.
                model.addCompleted.k(
                        true);
                model.busy.k(
                        (Boolean.FALSE));
                return Gb.q_2.a;
            default:
                model = (InventoryAddCysaVelAndReceiveInputViewModel) holder.target;
                model.busy.k(
                        (Boolean.FALSE));
                // On the error path p0 must be a Throwable.
                model.handleError((Throwable) p0);
                return Gb.q_2.a;
        }
    }
}

/*
 * Completion handler for adding items in an InventoryAddCysaVelAndReceiveInputViewModel, reached
 * through holder.viewModel. Kind 0 logs a completion event, sets addCompleted and then clears
 * busy. Any other kind clears busy and hands the argument, cast to Throwable, to handleError.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;

import state.InventoryAddState;

public final class InputAddLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final InventoryAddState holder;

    /**
     * 0 selects success; every other value selects the error branch.
     */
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
                model = (InventoryAddCysaVelAndReceiveInputViewModel) holder.viewModel;
                InventoryManagerApplication app = InventoryManagerApplication.instance;
                // The label depends on isLoading being exactly TRUE: true picks the 入庫 label,
                // while false or a null value picks the 出庫 label.
                app.logGeneralEvent(kotlin.jvm.internal.Intrinsics.areEqual(model.isLoading.getValue(), Boolean.TRUE) ? "入庫データに物品の追加が完了" : "出庫データに物品の追加が完了", null);
                model.addCompleted.setValue(
                        true);
                model.busy.setValue(
                        (Boolean.FALSE));
                return kotlin.Unit.INSTANCE;
            default:
                model = (InventoryAddCysaVelAndReceiveInputViewModel) holder.viewModel;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}

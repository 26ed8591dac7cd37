/*
 * Handles the two outcomes of an add request for the view model held by an InventoryAddState, and
 * kind decides which argument type invoke expects. Kind 0 takes the response body, logs a
 * completion event and sets addCompleted before it clears busy. Any other kind takes a Throwable,
 * clears busy and passes the error to handleError. Both paths cast the holder's view model without
 * a check, so it must be an InventoryAddCysaVelAndReceiveInputViewModel.
 */
package app.cysavel;

import state.InventoryAddState;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;

import app.ui.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

public final class PackingSlipAddCallback extends Lambda implements Function1 {
    public final int kind;
    public final InventoryAddState holder;

    public PackingSlipAddCallback(InventoryAddState viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.holder = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {

                ResponseBody body = (ResponseBody) obj;

                InventoryAddCysaVelAndReceiveInputViewModel viewModel3 = (InventoryAddCysaVelAndReceiveInputViewModel) this.holder.viewModel;
                InventoryManagerApplication application = InventoryManagerApplication.instance;
                // isLoading picks the logged event name: TRUE gives the first label, and any other
                // value, including null, gives the second.
                Object loading = viewModel3.isLoading.getValue();
                application.logGeneralEvent(Intrinsics.areEqual(loading, Boolean.TRUE)
                        ? "入庫データに物品の追加が完了"
                        : "出庫データに物品の追加が完了",
                        null);
                viewModel3.addCompleted.setValue(Boolean.TRUE);
                viewModel3.busy.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable)obj;
                // A null Throwable fails here, before busy is cleared.
                Intrinsics.checkNotNull(e);
                InventoryAddState holder = this.holder;
                holder.getClass();

                BaseViewModel viewModel3 = (InventoryAddCysaVelAndReceiveInputViewModel) holder.viewModel;
                viewModel3.busy.setValue(Boolean.FALSE);
                viewModel3.handleError(e);
                return Unit.INSTANCE;
            }
        }
    }
}

package actions;

import io.reactivex.rxjava3.functions.Action;

import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import state.InventoryAddState;

/**
 * Completion of an Rx request made for a screen's view model; kind is the role R8 gave it. Kind 21
 * ends the purchase item delete that the receiving details screen confirms (app/dispatch6/SharedPrefs
 * type 23): the busy flag is cleared, the purchase counts as saved (so Back tells the purchase list
 * to reload) and the screen is asked to close (navigationEvent true, which
 * ReceivingDetailsActionHandler 7 turns into a back press).
 */
public final class CompleteAction implements Action {
    public final InventoryAddState state;
    public final int kind;

    public CompleteAction(InventoryAddState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        final ReceivingDetailsViewModel viewModel = (ReceivingDetailsViewModel) this.state.viewModel;
        viewModel.busy.setValue(Boolean.FALSE);
        viewModel.isSaveEnabled.setValue(Boolean.TRUE);
        viewModel.navigationEvent.setValue(Boolean.TRUE);
    }
}

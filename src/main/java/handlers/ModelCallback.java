package handlers;

import app.cysavel.PackingSlipCallback;
import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

/**
 * Completion of a view model's request, selected by kind. Kind 12 = the loading-confirm screen's
 * packing slip (app/evaluation/DispatchTask kind 23): the progress ends, then the screen is told
 * the slip was registered (it finishes) or the error is shown.
 */
public final class ModelCallback implements PackingSlipCallback {
    public final BaseViewModel viewModel;
    public final int kind;

    public ModelCallback(BaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        viewModel.busy.setValue(Boolean.FALSE);
        if (viewModel instanceof BraviFenConfirmViewModel) {
            ((BraviFenConfirmViewModel) viewModel).registered.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        viewModel.busy.setValue(Boolean.FALSE);
        viewModel.handleError(error);
    }
}

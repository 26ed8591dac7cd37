package handlers;

import app.ui.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import state.InventoryAddState;

/**
 * Failure of an Rx request made for a screen's view model; kind is the role R8 gave it (7 for the
 * receiving details purchase item delete of app/dispatch6/SharedPrefs type 23): the busy flag is
 * cleared and the error goes to the view model's error handling (message or resource shown by the
 * screen).
 */
public final class ErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final InventoryAddState state;
    public final int kind;

    public ErrorConsumer(InventoryAddState state, int kind) {
        super(1);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable error) {
        final BaseViewModel viewModel = (BaseViewModel) this.state.viewModel;
        viewModel.busy.setValue(Boolean.FALSE);
        viewModel.handleError(error);
        return Unit.INSTANCE;
    }
}

/*
 * Resets the scan flow in three ways, chosen by variant. Each first sets the scanning state to
 * false and calls M8.u_2.e with an empty argument array, then clears one field on the view model.
 * Variant 0 sets optionalLive to null, variant 1 sets registeredLive to null, and any other value
 * sets errorLive to false.
 */
package app.inventory.labels;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import v0.T_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetScanningStateAction extends Lambda implements Function0 {
    public final int variant;
    public final T_2 scanningState;
    public final ConsecutiveRegistrationScanViewModel viewModel;

    public ResetScanningStateAction(T_2 state,
                                    ConsecutiveRegistrationScanViewModel viewModel,
                                    int variant) {
        super(0);
        this.variant = variant;
        this.scanningState = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The scanning flag is cleared before the view model field, so anything reading it
                // sees scanning stopped first.
                this.scanningState.setValue(Boolean.FALSE);
                ConsecutiveRegistrationScanViewModel viewModel = this.viewModel;
                // getClass() throws NullPointerException if the object is null, so a missing view
                // model fails here before any update.
                viewModel.getClass();
                M8.u_2 handler = Pd.a_2.a;
                Object[] args = {};
                handler.getClass();
                M8.u_2.e(args);
                viewModel.optionalLive.i(null);
                return Unit.INSTANCE;
            }
            case 1: {
                this.scanningState.setValue(Boolean.FALSE);
                ConsecutiveRegistrationScanViewModel viewModel = this.viewModel;
                viewModel.getClass();
                M8.u_2 handler = Pd.a_2.a;
                Object[] args = {};
                handler.getClass();
                M8.u_2.e(args);
                viewModel.registeredLive.i(null);
                return Unit.INSTANCE;
            }
            default: {
                this.scanningState.setValue(Boolean.FALSE);
                ConsecutiveRegistrationScanViewModel viewModel = this.viewModel;
                viewModel.getClass();
                M8.u_2 handler = Pd.a_2.a;
                Object[] args = {};
                handler.getClass();
                M8.u_2.e(args);
                // errorLive is set to FALSE rather than null, so its holder keeps a value after
                // the reset.
                viewModel.errorLive.i(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}

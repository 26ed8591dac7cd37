/*
 * Re-enters a stock sheet composable with captured arguments. Variant 0 calls
 * StockForm.editScannedStockSheet, and any other value calls StockForm.newStockSheet. Both calls
 * pass the same view model, snackbar state, stock state and scanning state. The change flags come
 * from the stored flags, not from the p2 argument, which is read and ignored.
 */
package app.inventory.labels;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import s0.s1_2;

import v0.D0_2;
import v0.T_2;

public final class ConsecutiveRegistrationPanelContent extends Lambda implements Function2 {
    public final int variant;
    public final ConsecutiveRegistrationScanViewModel viewModel;
    public final s1_2 snackbarState;
    /**
     * The field is declared as D0_2 but is filled from a T_2 parameter, and invoke casts it back
     * to T_2 before use.
     */
    public final D0_2 stockState;
    public final T_2 scanningState;
    public final int flags;

    public ConsecutiveRegistrationPanelContent(ConsecutiveRegistrationScanViewModel viewModel,
                                               s1_2 snackbarState,
                                               T_2 stockState,
                                               T_2 scanningState,
                                               int flags,
                                               int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.snackbarState = snackbarState;
        this.stockState = stockState;
        this.scanningState = scanningState;
        this.flags = flags;
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                v0.p_2 $composer = (v0.p_2) p1;
                ((Number) p2).intValue();
                // Bit 1 is ORed into the stored flags before v0.d_2.V, so stored flags 8 become
                // V(9); this value, not p2, is what the sheet receives.
                int changed = v0.d_2.V(this.flags | 1);
                s1_2 snackbarState = this.snackbarState;
                T_2 state = (T_2) stockState;
                T_2 scanningState = this.scanningState;
                StockForm.editScannedStockSheet(viewModel, snackbarState, state, scanningState, $composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                v0.p_2 $composer = (v0.p_2) p1;
                ((Number) p2).intValue();
                int changed = v0.d_2.V(this.flags | 1);
                s1_2 snackbarState = this.snackbarState;
                T_2 state = (T_2) stockState;
                T_2 scanningState = this.scanningState;
                StockForm.newStockSheet(viewModel, snackbarState, state, scanningState, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

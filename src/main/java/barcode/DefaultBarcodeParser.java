package barcode;

import app.dialog.ScreenCallbacks;

/**
 * R8-merged small class; the kind picks the role an instance plays.
 * <ul>
 *   <li>7: the dependency Hilt's SwitchingProvider builds for BraviFenConfirmViewModel and
 *   ReceivingDetailsViewModel (cases 23 and 31); the view models only hold it.</li>
 *   <li>14: the callbacks of the one-button notice PackingSlipSplitSelectHandler shows when not
 *   every selected item can be split; the dialog dismisses itself and nothing follows, so OK and
 *   cancel keep the ScreenCallbacks defaults.</li>
 * </ul>
 */
public final class DefaultBarcodeParser implements ScreenCallbacks {
    public final int kind;

    public DefaultBarcodeParser(int kind) {
        this.kind = kind;
    }
}

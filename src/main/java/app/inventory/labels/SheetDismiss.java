package app.inventory.labels;

import androidx.compose.runtime.MutableState;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismissal of the stock form's sheets (as the decompiled ResetScanningStateAction): the sheet flag goes off and
 * the view model drops what opened it (variant 0 the optional-attribute prompt, 1 the registered stock).
 */
public final class SheetDismiss extends Lambda implements Function0 {
    public final MutableState visibleState;
    public final ConsecutiveRegistrationScanViewModel model;
    public final int variant;

    public SheetDismiss(MutableState visibleState, ConsecutiveRegistrationScanViewModel model, int variant) {
        super(0);
        this.visibleState = visibleState;
        this.model = model;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        visibleState.setValue(Boolean.FALSE);
        if (variant == 0) {
            model.getOptionalLive().setValue(null);
        } else {
            model.getRegisteredLive().setValue(null);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the click of the consecutive-registration list's button by reading the codes the view
 * model has registered and, only when there are any, setting the dialog state that shows the
 * confirm dialog.
 */
package scanning;

import androidx.compose.runtime.MutableState;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click of the consecutive-registration list's button (kind 3, RegistrationScreenContent): asks for confirmation
 * (the screen's confirm dialog) once at least one code is registered.
 */
public final class ScanActionLambda extends Lambda implements Function0 {
    public final Object scope;
    public final ConsecutiveRegistrationScanViewModel viewModel;
    public final Object hostState;
    /**
     * The screen's dialog flag; this lambda only ever sets it to TRUE, never back to FALSE.
     */
    public final MutableState dialogState;
    public final int kind;

    public ScanActionLambda(Object scope, ConsecutiveRegistrationScanViewModel viewModel, Object hostState,
            MutableState dialogState, int kind) {
        super(0);
        this.scope = scope;
        this.viewModel = viewModel;
        this.hostState = hostState;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A null map is treated like an empty one: in both cases dialogState is left unchanged and
        // no dialog opens.
        Map registered = (Map) viewModel.commonIds.getValue();
        if (registered != null && !registered.isEmpty()) {
            dialogState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

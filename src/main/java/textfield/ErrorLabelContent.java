/*
 * Draws the supporting text under a Compose form field. While the error flag is true it shows the
 * stored error message in the form's focused-border colour; otherwise it falls back to the
 * caller's errorContent, and with neither it draws nothing. Both values are read from MutableState
 * during composition, so a change to either redraws this text.
 */
package textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

/**
 * Supporting text of StockForm.textField (kind 1): the field's own error message in the error colour while it has
 * one, else the caller's error content (an attribute's message), if any.
 */
public final class ErrorLabelContent extends Lambda implements Function2 {
    public final MutableState hasErrorState;
    public final MutableState errorMessageState;
    public final Function2 errorContent;
    public final int kind;

    public ErrorLabelContent(MutableState hasErrorState, MutableState errorMessageState, Function2 errorContent,
            int kind) {
        super(2);
        this.hasErrorState = hasErrorState;
        this.errorMessageState = errorMessageState;
        this.errorContent = errorContent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // When the composer allows skipping and the changed flags match, the earlier output is
        // kept and neither state is read.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Boolean.TRUE.equals treats a null flag as no error.
        if (Boolean.TRUE.equals(hasErrorState.getValue())) {
            // Each branch has its own group key, so Compose keeps the error text and the caller's
            // content apart when the flag flips.
            composer.startReplaceableGroup(-1);
            compose.bridge.TextKt.text((String) errorMessageState.getValue(), null,
                    compose.bridge.ColorRes.colorResource(R.color.stock_form_focused_border, composer), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            composer.endReplaceableGroup();
        } else if (errorContent != null) {
            composer.startReplaceableGroup(-2);
            errorContent.invoke(composer, Integer.valueOf(0));
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}

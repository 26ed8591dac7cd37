package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvirix.twics.inventorymanager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import stocktake.ui.ComposeBridge;

/**
 * Supporting text of a form field (a composable (Composer, Int) body). Kind 2 is the stocktake create
 * screen's nickname field (app.ui.StocktakeScreenLambda kind 1): while the error state holds true it shows
 * the required-field message in the error colour, otherwise nothing.
 */
public final class SupportingTextLambda extends Lambda implements Function2 {
    public final int kind;
    public final State state;

    public SupportingTextLambda(State state, int kind) {
        super(2);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 2 after masking 3: nothing this body reads changed, so it may be skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind != 2) {
            throw new IllegalStateException("SupportingTextLambda: unknown kind " + kind);
        }
        if (Boolean.TRUE.equals(state.getValue())) {
            // text, color; every other Text parameter at its default (mask: all bits but 0 and 2).
            ComposeBridge.text(StringResources_androidKt.stringResource(R.string.editable_field_required, composer, 0), null,
                    ColorResources_androidKt.colorResource(R.color.stocktake_screen_accent_color, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}

package itemcontent;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvirix.twics.inventorymanager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stocktake.ui.ComposeBridge;

/**
 * Card content lambdas (ColumnScope, Composer, changed) of list items; kind picks the card. Kind 6 is the
 * "create" card of the stocktake create screen (app/stocktake2/StocktakeCreateListItem variant 1): the
 * create label, bold and centred across the card. The card itself sends the create request when tapped.
 */
public final class AddUserTarget extends Lambda implements Function3 {
    public final Object scope;
    public final int kind;

    public AddUserTarget(Object scope, int kind) {
        super(3);
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Intrinsics.checkNotNullParameter((ColumnScope) receiver, "$this$Card");
        Composer composer = (Composer) composerArg;
        // 16 after masking 0x51: nothing this body reads changed, so it may be skipped.
        if ((((Number) changedArg).intValue() & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind != 6) {
            throw new IllegalStateException("AddUserTarget: unknown kind " + kind);
        }
        Modifier modifier = ComposeBridge.paddingAll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0));
        // text, modifier, color, fontWeight and textAlign given; every other Text parameter at its default.
        ComposeBridge.text(StringResources_androidKt.stringResource(R.string.button_text_create, composer, 0), modifier,
                ColorResources_androidKt.colorResource(R.color.plan_info_content_modifier_build2, composer, 0), 0L, null, ComposeBridge.emphasisWeight(),
                null, 0L, null, ComposeBridge.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130520);
        return Unit.INSTANCE;
    }
}

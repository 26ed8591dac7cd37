/*
 * Lazy-list item content, held as one shared instance, that shows a line of text styled from color
 * and dimension resources, followed by a Spacer. It receives the item scope, the composer and the
 * changed flags. It skips its whole body when those flags report no change and the composer is
 * skipping.
 */
package app.stocktake2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.ui.res.StringResources_androidKt;

import stocktake.ui.ComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import com.norvirix.twics.inventorymanager.R;

public final class EmptyStateItem extends Lambda implements Function3 {
    public static final EmptyStateItem INSTANCE = new EmptyStateItem(3);

    @Override // Tb.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // 81 masks the changed bits, and 16 means no input changed. For example, flags 16 while
        // skipping skip the body, and flags 17 render it because 17 & 81 is 17.
        if ((flags & 81) != 16 || !composer.getSkipping()) {
            ComposeBridge.text(StringResources_androidKt.stringResource(R.string.empty_state_item, composer, 0), null, ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0), ComposeBridge.textUnit(PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // The Spacer gets only this padding modifier, so it adds empty space after the text
            // rather than content.
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeBridge.padding(Modifier.Companion, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public EmptyStateItem(int i) {
        super(i);
    }
}

/*
 * Three-argument lazy-list item content tied to a StocktakeCreateViewModel, where the variant
 * picks the item. Variant 0 shows a heading text above the update-type selector from
 * StocktakeCreateScreens. Any other variant shows a full-width clickable Material3 Card. Its click
 * runs a DispatchingThunk on the view model, and its body comes from AddUserTarget given the item
 * scope.
 */
package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.misc.DispatchingThunk;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import stocktake.ui.ComposeBridge;

import itemcontent.AddUserTarget;

import androidx.compose.material3.CardKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeCreateListItem extends Lambda implements Function3 {
    public final int variant;
    public final StocktakeCreateViewModel viewModel;

    public StocktakeCreateListItem(StocktakeCreateViewModel stocktakeCreateViewModel, int i) {
        super(3);
        this.variant = i;
        this.viewModel = stocktakeCreateViewModel;
    }

    @Override // Tb.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StocktakeCreateViewModel stocktakeCreateViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Same skip test as the other item content: 16 in the bits masked by 81, together
                // with a skipping composer, skips the body.
                if ((flags & 81) != 16 || !composer.getSkipping()) {
                    ComposeBridge.text(StringResources_androidKt.stringResource(R.string.stocktake_create_list_item, composer, 0), null, ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0), ComposeBridge.textUnit(PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    // Passes 8 as the selector's changed flags whatever this item's own flags are.
                    StocktakeCreateScreens.showUpdateTypeSelector(stocktakeCreateViewModel, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                // When the caller left the scope's change bits unset, they are filled in from
                // composer.changed: 4 for a changed scope, 2 for the same one.
                if ((flags2 & 14) == 0) {
                    flags2 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                int i = flags2;
                // An unchanged scope makes the masked value 18 (16 plus 2). For example, incoming
                // flags 16 with an unchanged scope give 18, which skips while the composer is
                // skipping. A changed scope gives 20, and 20 & 91 is 16, so the card renders.
                if ((i & 91) != 18 || !composer2.getSkipping()) {
                    // The card shape is the theme's small shape, read from LocalShapes at this
                    // point in composition.
                    androidx.compose.ui.graphics.Shape shape = composer2.consume(androidx.compose.material3.ShapesKt.getLocalShapes()).getSmall();
                    // The click thunk is created inline on each pass of this body, while the
                    // card's body lambda is keyed so Compose keeps it across passes.
                    androidx.compose.material3.CardKt.Card(ComposeBridge.clickable(ComposeBridge.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer2, 0)), (kotlin.jvm.functions.Function0) new DispatchingThunk(stocktakeCreateViewModel, 24)), shape, ComposeBridge.cardColors(ColorResources_androidKt.colorResource(R.color.stock_form_save_colors, composer2, 0), composer2, 0), null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 1515966650, true, new AddUserTarget(itemScope2, 6)), composer2, 196608, 24);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Three shared composable items for the stocktake list, each a StocktakeListSingletons wrapped
 * once in a static ComposableLambda and told apart by kind. On each composition, invoke reads two
 * spacing sizes from dimension resources. It then draws a text or a divider through ComposeBridge,
 * with strings, colours and sizes also from resources. An item whose change flags allow it skips
 * its body entirely.
 */
package app.stocktakelist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stocktake.ui.ComposeBridge;
import com.norvirix.twics.inventorymanager.R;

/**
 * The fixed items of the stocktake list's LazyColumn (app/handlers/MultiActionLambda kind 22), built once at
 * class load since they capture nothing: the row shown when there is no ongoing stocktake (the list's empty
 * message, as stocktake/ui StocktakeListComponentsKt.EmptyPlaceholder words it), the divider between the
 * ongoing and the completed stocktakes, and the heading of the completed ones (the label of the stocked
 * status).
 */
public final class StocktakeListSingletons extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * Each item gets its own fixed key; the three keys differ, so composition keeps their groups
     * apart.
     */
    public static final ComposableLambda emptyListItem = ComposableLambdaKt.composableLambdaInstance(-1290335121, false, new StocktakeListSingletons(0));
    public static final ComposableLambda separatorItem = ComposableLambdaKt.composableLambdaInstance(-1290335122, false, new StocktakeListSingletons(1));
    public static final ComposableLambda secondSectionHeader = ComposableLambdaKt.composableLambdaInstance(-1290335123, false, new StocktakeListSingletons(2));

    /**
     * 0 is the empty message, 1 the divider, any other value the completed heading.
     */
    private final int kind;

    /**
     * Only the three static fields call this, so kind is always 0, 1 or 2.
     */
    private StocktakeListSingletons(int kind) {
        super(3);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The scope is cast and null-checked but not used by any of the bodies.
        Intrinsics.checkNotNullParameter((LazyItemScope) scope, "$this$item");
        Composer composer = (Composer) composerArg;
        // Nothing is captured, so an item whose scope did not change may skip.
        if ((((Number) changedArg).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Both sizes are read before the switch for every kind; the divider uses only gap, with 0
        // for the other padding.
        float listPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer, 0);
        float gap = PrimitiveResources_androidKt.dimensionResource(R.dimen.update_type_card_row_modifier_2, composer, 0);
        switch (this.kind) {
            case 0:
                // The empty-state text takes its string, colour and font size from resources, and
                // both paddings.
                ComposeBridge.text(StringResources_androidKt.stringResource(R.string.stocktake_list_components_3, composer, 0), ComposeBridge.padding(Modifier.Companion, listPadding, gap),
                        ColorResources_androidKt.colorResource(R.color.inventory_variant_logical_quantity_color, composer, 0), ComposeBridge.textUnit(PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_caution_font_size, composer, 0), 4294967296L),
                        null, null, null, 0L, null, ComposeBridge.textAlign(5), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130544);
                break;
            case 1:
                // Divider thickness comes from the stock form's border width dimension, and its
                // colour from the spacer colour resource.
                ComposeBridge.horizontalDivider(ComposeBridge.padding(Modifier.Companion, 0.0f, gap), PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_border_width, composer, 0),
                        ColorResources_androidKt.colorResource(R.color.spacer_item_content_spacer_color, composer, 0), composer, 0, 0);
                break;
            default:
                // The heading differs from the empty text in its string, colour and size, and adds
                // emphasisWeight as its font weight.
                ComposeBridge.text(StringResources_androidKt.stringResource(R.string.stocktake_list_components_label_3, composer, 0), ComposeBridge.padding(Modifier.Companion, listPadding, gap),
                        ColorResources_androidKt.colorResource(R.color.stocktake_screen_nickname_colors, composer, 0), ComposeBridge.textUnit(PrimitiveResources_androidKt.dimensionResource(R.dimen.stocktake_list_components_ts, composer, 0), 4294967296L),
                        null, ComposeBridge.emphasisWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
                break;
        }
        // Every kind returns Unit, since the Function3 contract needs a return value.
        return Unit.INSTANCE;
    }
}

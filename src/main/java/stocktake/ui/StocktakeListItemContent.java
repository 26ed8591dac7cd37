/*
 * Supplies the per-row composable for a lazy list and picks its rendering by the variant fixed at
 * construction. The items list and view model are shared by all rows. Each invoke takes the row's
 * LazyItemScope, index, Composer and changed flags, looks up items at that index and draws it.
 * Variants 0 and 1 expect Stocktake elements and a StocktakeListViewModel and forward the variant
 * to the click action. Every other variant expects Pairs of a String and a Stock with a
 * ConsecutiveRegistrationScanViewModel.
 */
package stocktake.ui;

import inventorymanager.ui.util.ActivityUtils;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.BaseViewModel;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

// Lazy list item content for stocktakes (variants 0 and 1) and for
// consecutive registration entries (other variants).
public final class StocktakeListItemContent extends Lambda implements Function4 {
    public final int variant;
    /**
     * The element type depends on variant; a mismatched list or view model fails with
     * ClassCastException when a row is drawn.
     */
    public final List items;
    public final BaseViewModel viewModel;

    /**
     * Arity 4 matches the scope, index, composer and changed-flag arguments of invoke.
     */
    public StocktakeListItemContent(List list, BaseViewModel baseViewModel, int i) {
        super(4);
        this.variant = i;
        this.items = list;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // When the caller has not settled the scope bits, composer.changed sets them: 4
                // for changed, 2 for unchanged. The index bits use 32 and 16 the same way.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Skipping needs the masked flags to equal 146; for example incoming 128 with an
                // unchanged scope (2) and index (16) gives 146 and skips, while incoming 0 gives
                // 18 and redraws.
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // items.get throws for an index outside the list, so the list must match the
                    // item count the lazy list was given.
                    Stocktake stocktake = (Stocktake) items.get(index);
                    StocktakeListViewModel stocktakeListViewModel = (StocktakeListViewModel) viewModel;
                    // A new click action binding this stocktake and the view model is made on
                    // every redraw of the row.
                    StocktakeListComponentsKt.StocktakeItem(stocktake, new StocktakeSelectAction(stocktakeListViewModel, stocktake, 0), composer, 8);
                    break;
                }
            case 1:
                LazyItemScope items2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(items2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((changed2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    Stocktake stocktake2 = (Stocktake) items.get(index2);
                    StocktakeListViewModel stocktakeListViewModel2 = (StocktakeListViewModel) viewModel;
                    // Same as variant 0 except that variant 1 is passed to the action, which
                    // treats both values alike.
                    StocktakeListComponentsKt.StocktakeItem(stocktake2, new StocktakeSelectAction(stocktakeListViewModel2, stocktake2, 1), composer2, 8);
                    break;
                }
            default:
                LazyItemScope items3 = (LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int changed3 = ((Number) obj4).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.changed(items3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= composer3.changed(index3) ? 32 : 16;
                }
                if ((changed3 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // First is the row's label string and second its Stock.
                    Pair pair = (Pair) items.get(index3);
                    String label = (String) pair.getFirst();
                    Stock stock = (Stock) pair.getSecond();
                    ConsecutiveRegistrationScanViewModel consecutiveRegistrationScanViewModel = (ConsecutiveRegistrationScanViewModel) viewModel;
                    ActivityUtils.ConsecutiveRegistrationItem(consecutiveRegistrationScanViewModel, label, stock, composer3, 520);
                    // A divider drawn with the border width dimension and the spacer colour
                    // follows every entry, the last one included.
                    ComposeBridge.horizontalDivider(ComposeBridge.padding(androidx.compose.ui.Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.plan_info_content_padded_modifier, composer3, 0), 0.0f), PrimitiveResources_androidKt.dimensionResource(R.dimen.stock_form_border_width, composer3, 0), ColorResources_androidKt.colorResource(R.color.spacer_item_content_spacer_color, composer3, 0), composer3, 0, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

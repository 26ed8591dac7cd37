package stocktake.ui;

import inventorymanager.ui.util.ActivityUtils;

import ac.G_2;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.List;

import s0.k0_2;
import Gb.Pair;
import kotlin.Unit;
import app.ui.BaseViewModel;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

// Lazy list item content for stocktakes (variants 0 and 1) and for
// consecutive registration entries (other variants).
public final class StocktakeListItemContent extends Lambda implements Function4 {
    public final int variant;
    public final List items;
    public final BaseViewModel viewModel;

    public StocktakeListItemContent(List list, BaseViewModel baseViewModel, int i) {
        super(4);
        this.variant = i;
        this.items = list;
        this.viewModel = baseViewModel;
    }

    /**
     * Variants 0 and 1 render Stocktake items. Any other variant expects Pair entries holding a
     * label and a Stock.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                v0.p_2 composer = (v0.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // If the caller gave no change info for the scope (bits 6), the composer compares
                // it: 4 means changed, 2 means same.
                if ((changed & 6) == 0) {
                    changed |= composer.g(itemScope) ? 4 : 2;
                }
                // The same check for the index in bits 48: 32 means changed, 16 means same.
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                // Value 146 means both parameters are unchanged, so the item is skipped when the
                // composer allows it.
                if ((changed & 147) == 146 && composer.A()) {
                    composer.P();
                    break;
                } else {
                    // The index comes from the lazy list and must lie within items. The list is
                    // not checked here.
                    Stocktake stocktake = (Stocktake) items.get(index);
                    // This cast fails unless the variant matches the kind of view model that was
                    // passed in.
                    StocktakeListViewModel stocktakeListViewModel = (StocktakeListViewModel) viewModel;
                    // Variant 0 is passed on so the click handler knows which call site created
                    // it.
                    StocktakeListComponentsKt.StocktakeItem(stocktake, new StocktakeSelectAction(stocktakeListViewModel, stocktake, 0), composer, 8);
                    break;
                }
            case 1:
                androidx.compose.foundation.lazy.a_2 items2 = (androidx.compose.foundation.lazy.a_2) obj;
                int index2 = ((Number) obj2).intValue();
                v0.p_2 composer2 = (v0.p_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.g(items2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.e(index2) ? 32 : 16;
                }
                if ((changed2 & 147) == 146 && composer2.A()) {
                    composer2.P();
                    break;
                } else {
                    Stocktake stocktake2 = (Stocktake) items.get(index2);
                    StocktakeListViewModel stocktakeListViewModel2 = (StocktakeListViewModel) viewModel;
                    StocktakeListComponentsKt.StocktakeItem(stocktake2, new StocktakeSelectAction(stocktakeListViewModel2, stocktake2, 1), composer2, 8);
                    break;
                }
            default:
                androidx.compose.foundation.lazy.a_2 items3 = (androidx.compose.foundation.lazy.a_2) obj;
                int index3 = ((Number) obj2).intValue();
                v0.p_2 composer3 = (v0.p_2) obj3;
                int changed3 = ((Number) obj4).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.g(items3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= composer3.e(index3) ? 32 : 16;
                }
                if ((changed3 & 147) == 146 && composer3.A()) {
                    composer3.P();
                    break;
                } else {
                    // A ClassCastException occurs if this variant is given a list of Stocktake
                    // instead of Pair.
                    Pair pair = (Pair) items.get(index3);
                    String label = (String) pair.first;
                    Stock stock = (Stock) pair.second;
                    ConsecutiveRegistrationScanViewModel consecutiveRegistrationScanViewModel = (ConsecutiveRegistrationScanViewModel) viewModel;
                    ActivityUtils.ConsecutiveRegistrationItem(consecutiveRegistrationScanViewModel, label, stock, composer3, 520);
                    // A horizontally padded divider is drawn under each registration entry.
                    k0_2.d(androidx.compose.foundation.layout.b_2.h(I0.n_2.b, G_2.x(2131165821, composer3), 0.0f, 2), G_2.x(2131165281, composer3), Y0.c_2.r(2131100510, composer3), composer3, 0, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

package stocktake.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambdas of the stocktake list composables that take more than the view model: each re-invokes its
 * composable with the captured arguments and the change flags saved at capture time (low bit forced on, as a
 * forced recomposition). kind 9: StocktakeItem(stocktake, onClick); kind 14: StocktakeListContent(viewModel,
 * ongoing, completed); kind 2: SectionHeader(title, icon, onToggleExpand).
 */
public final class StocktakeListRestart extends Lambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public StocktakeListRestart(Object first, Object second, Object third, int changed, int kind) {
        super(2);
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 9:
                StocktakeListComponentsKt.StocktakeItem((Stocktake) this.first, (Function0) this.second, composer, flags);
                break;
            case 14:
                StocktakeListComponentsKt.StocktakeListContent((StocktakeListViewModel) this.first, (ArrayList) this.second,
                        (ArrayList) this.third, composer, flags);
                break;
            default:
                StocktakeListComponentsKt.SectionHeader((String) this.first, ((Number) this.second).intValue(),
                        (Function0) this.third, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}

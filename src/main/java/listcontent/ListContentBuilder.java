package listcontent;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.stocktake2.StocktakeCreateListItem;
import app.ui.BaseViewModel;
import app.ui.StocktakeScreenLambda;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.List;

import stocktake.ui.StocktakeListContent2;
import stocktake.ui.StocktakeListItemContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy-list content of a screen, built into the LazyColumn's LazyListScope. kind 19 is the stocktake create
 * form (app/stocktake2 StocktakeCreateScreens.showQuantityInputs): the form item with the nickname field,
 * which reads the observed name and option states, then the update-type heading with its cards, then the
 * card that creates the stocktake. kind 22 is the stocktake list (stocktake/ui StocktakeListComponentsKt
 * StocktakeListContent: ongoing and completed stocktakes): the link row, the header with the count, the ongoing
 * stocktakes, the completed ones (faded cards), then the item whose effect loads the list. kind 17 is the same list
 * with no stocktakes (EmptyStateContent): link row, header, loading item, and the new-stocktake button while the
 * observed state (the model's isCreatingNew) is true.
 */
public final class ListContentBuilder extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final BaseViewModel viewModel;

    public ListContentBuilder(int kind, Object first, Object second, BaseViewModel viewModel) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        if (this.kind == 22 || this.kind == 17) {
            StocktakeListViewModel listModel = (StocktakeListViewModel) this.viewModel;
            scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734324, true,
                    new StocktakeListContent2(listModel, 0)));
            scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734325, true,
                    new StocktakeListContent2(listModel, 1)));
            if (this.kind == 22) {
                List ongoing = (List) this.first;
                List completed = (List) this.second;
                scope.items(ongoing.size(), null, ListContentBuilder::noContentType, (kotlin.jvm.functions.Function4)
                        ComposableLambdaKt.composableLambdaInstance(-1409734326, true, new StocktakeListItemContent(ongoing, listModel, 0)));
                scope.items(completed.size(), null, ListContentBuilder::noContentType, (kotlin.jvm.functions.Function4)
                        ComposableLambdaKt.composableLambdaInstance(-1409734327, true, new StocktakeListItemContent(completed, listModel, 1)));
            } else if (Boolean.TRUE.equals(((androidx.compose.runtime.State) this.first).getValue())) {
                scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734328, true,
                        new StocktakeListContent2(listModel, 3)));
            }
            scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734329, true,
                    new StocktakeListContent2(listModel, 2)));
            return Unit.INSTANCE;
        }
        StocktakeCreateViewModel model = (StocktakeCreateViewModel) this.viewModel;
        // Item keys of the composable bodies are fixed, so each item keeps its slots across rebuilds.
        scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734321, true,
                new StocktakeScreenLambda(this.first, this.second, model, 1)));
        scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734322, true,
                new StocktakeCreateListItem(model, 0)));
        scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1409734323, true,
                new StocktakeCreateListItem(model, 1)));
        return Unit.INSTANCE;
    }

    /** Items of these lists share one content type. */
    private static Object noContentType(Object index) {
        return null;
    }
}

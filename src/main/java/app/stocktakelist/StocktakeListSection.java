package app.stocktakelist;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import stocktake.ui.StocktakeListContent2;

/**
 * A section item of the stocktake list's LazyColumn (app/handlers/MultiActionLambda kind 22): the item scope,
 * composer and change flags go to stocktake/ui/StocktakeListContent2 of the same kind (1 the header with the
 * count, 2 the effect that loads the list, 3 the new-stocktake button).
 */
public final class StocktakeListSection extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    private final StocktakeListContent2 content;

    public StocktakeListSection(StocktakeListViewModel viewModel, int kind) {
        super(3);
        this.content = new StocktakeListContent2(viewModel, kind);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        return this.content.invoke(itemScope, composer, changed);
    }
}

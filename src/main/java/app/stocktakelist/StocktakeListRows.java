package app.stocktakelist;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import stocktake.ui.StocktakeListItemContent;

/**
 * The row content of the stocktake list's items blocks (app/handlers/MultiActionLambda kind 22): each index is
 * drawn by stocktake/ui/StocktakeListItemContent (variant 0 the ongoing list, 1 the completed one), a
 * stocktake card that opens the stocktake when tapped.
 */
public final class StocktakeListRows extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
    private final StocktakeListItemContent content;

    public StocktakeListRows(List items, StocktakeListViewModel viewModel, int variant) {
        super(4);
        this.content = new StocktakeListItemContent(items, viewModel, variant);
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        return this.content.invoke(itemScope, index, composer, changed);
    }
}

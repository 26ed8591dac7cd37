package app.stocktake;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;

/**
 * What the start-date dialog starts once the date is saved: the stocktake list screen (first)
 * opens the chosen section (second, "scan" or "list").
 */
public final class StocktakeSelectListener {
    public final StocktakeListActivity first;
    public final String second;

    public StocktakeSelectListener(StocktakeListActivity first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Opens the chosen section on the list screen.
     */
    public void onSelected() {
        first.onSelect(second);
    }
}

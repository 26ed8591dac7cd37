package events;

/**
 * A tap on a list row: the adapter that shows the row and the row's item. A stock row's
 * StockDetailViewModel keeps one (its clickEvent) and, on click, hands the item to the list view
 * model the adapter serves. kind is the merged-class case the adapters pass with it (27 for the
 * stock card rows of InventoryRecyclerAdapter kind 10).
 */
public final class ItemClickEvent {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemClickEvent(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }
}

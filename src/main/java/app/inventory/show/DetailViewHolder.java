/*
 * RecyclerView view holder that pairs an ItemSummaryBinding2 with its InventoryShowAdapter, both
 * kept as final fields for binding code to reach.
 */
package app.inventory.show;

import app.databinding.ItemSummaryBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final InventoryShowAdapter adapter;
    public final ItemSummaryBinding2 binding;

    public DetailViewHolder(InventoryShowAdapter inventoryShowAdapter, ItemSummaryBinding2 itemSummaryBinding2) {
        super(itemSummaryBinding2.e);
        this.adapter = inventoryShowAdapter;
        this.binding = itemSummaryBinding2;
    }
}

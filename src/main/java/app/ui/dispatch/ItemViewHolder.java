/*
 * Holds one inventory list row: the holder keeps its owning RecordListAdapter and the row's
 * binding, and passes the binding's root view to the base holder.
 */
package app.ui.dispatch;

import app.databinding.InventoryItemHolder;

import app.inventory.bravifen.RecordListAdapter;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final RecordListAdapter owner;
    public final InventoryItemHolder binding;

    public ItemViewHolder(RecordListAdapter recordListAdapter, InventoryItemHolder inventoryItemHolder) {
        super(inventoryItemHolder.root);
        this.owner = recordListAdapter;
        this.binding = inventoryItemHolder;
    }
}

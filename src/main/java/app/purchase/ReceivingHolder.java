/*
 * Holds one recycler row: passes the root view of an InventoryItemHolder binding to BaseViewHolder
 * and keeps that binding and the owning RecordListAdapter.
 */
package app.purchase;

import app.databinding.InventoryItemHolder;

import app.inventory.bravifen.RecordListAdapter;

import recycler.BaseViewHolder;

public final class ReceivingHolder extends BaseViewHolder {
    public final RecordListAdapter adapter;
    public final InventoryItemHolder binding;

    public ReceivingHolder(RecordListAdapter recordListAdapter, InventoryItemHolder binding) {
        super(binding.root);
        this.adapter = recordListAdapter;
        this.binding = binding;
    }
}

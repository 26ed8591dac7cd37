/*
 * A packing-slip list row holder: it keeps the row's binding, whose root view becomes the item
 * view, and the adapter that created it, so row callbacks can reach both.
 */
package app.velriren;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.PackingSlipItemBindingBase;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final PackingSlipItemBindingBase binding;
    public final InventoryRecyclerAdapter owner;

    public ItemViewHolder(InventoryRecyclerAdapter adapter, PackingSlipItemBindingBase packingSlipItemBinding) {
        super(packingSlipItemBinding.root);
        this.binding = packingSlipItemBinding;
        this.owner = adapter;
    }
}

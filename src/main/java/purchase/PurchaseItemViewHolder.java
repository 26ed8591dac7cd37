package purchase;

import app.adapter.InventoryRecyclerAdapter;
import app.databinding.PurchaseItemBindingBase;

import recycler.BaseViewHolder;

/**
 * Row holder for a receiving-check purchase item: keeps the row binding and the adapter that made
 * it; the binding's root becomes the holder's view.
 */
public final class PurchaseItemViewHolder extends BaseViewHolder {
    public final PurchaseItemBindingBase binding;
    public final InventoryRecyclerAdapter owner;

    public PurchaseItemViewHolder(InventoryRecyclerAdapter adapter, PurchaseItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.owner = adapter;
    }
}

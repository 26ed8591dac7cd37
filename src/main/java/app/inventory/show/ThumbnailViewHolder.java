package app.inventory.show;

import app.databinding.ScanHeaderBinding;

import V2.r0_2;

/**
 * Holder for the header row; keeps the adapter and binding, with the binding root as the item
 * view.
 */
public final class ThumbnailViewHolder extends r0_2 {
    public final InventoryShowAdapter adapter;
    public final ScanHeaderBinding binding;

    public ThumbnailViewHolder(InventoryShowAdapter inventoryShowAdapter, ScanHeaderBinding scanHeaderBinding) {
        super(scanHeaderBinding.e);
        this.adapter = inventoryShowAdapter;
        this.binding = scanHeaderBinding;
    }
}

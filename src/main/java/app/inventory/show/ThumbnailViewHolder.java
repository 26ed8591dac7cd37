/*
 * RecyclerView view holder that keeps a ScanHeaderBinding together with its InventoryShowAdapter
 * as final fields for binding code.
 */
package app.inventory.show;

import app.databinding.ScanHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final InventoryShowAdapter adapter;
    public final ScanHeaderBinding binding;

    public ThumbnailViewHolder(InventoryShowAdapter inventoryShowAdapter, ScanHeaderBinding scanHeaderBinding) {
        super(scanHeaderBinding.e);
        this.adapter = inventoryShowAdapter;
        this.binding = scanHeaderBinding;
    }
}

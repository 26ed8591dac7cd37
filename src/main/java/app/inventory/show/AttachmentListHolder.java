/*
 * RecyclerView row holder that keeps its adapter, the card binding, and the list of thumbnail
 * bindings whose selection markers the click handlers in this package hide and show.
 */
package app.inventory.show;

import app.databinding.InventoryCardBindingBase;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AttachmentListHolder extends RecyclerView.ViewHolder {
    public final InventoryShowAdapter adapter;
    public final InventoryCardBindingBase binding;
    public final ArrayList thumbnails;
    /** The thumbnail bindings (thumbnails), under the name the adapter and its click handlers use. */
    public final ArrayList selectedThumbnails;

    public AttachmentListHolder(InventoryShowAdapter inventoryShowAdapter, InventoryCardBindingBase inventoryCardBindingBase) {
        super(inventoryCardBindingBase.e);
        this.adapter = inventoryShowAdapter;
        this.binding = inventoryCardBindingBase;
        this.thumbnails = new ArrayList<>();
        // Same list object as thumbnails, not a copy, so bindings added under either name appear
        // under both.
        this.selectedThumbnails = this.thumbnails;
    }
}

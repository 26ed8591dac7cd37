/*
 * Holds one RecyclerView row built from an image-item binding. It keeps that binding and the
 * inventory adapter that created the row, so the adapter's binders can reach the adapter again
 * through getOwner.
 */
package app.home;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter headerBinding;
    public final ImageItemBinding itemBinding;

    public HomeHeaderViewHolder(InventoryRecyclerAdapter inventoryRecyclerAdapter, ImageItemBinding imageItemBinding) {
        // The binding's e member becomes the row's item view, and RecyclerView.ViewHolder rejects
        // a null item view.
        super(imageItemBinding.e);
        this.headerBinding = inventoryRecyclerAdapter;
        this.itemBinding = imageItemBinding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return headerBinding;
    }
}

/*
 * RecyclerView view holder over an AttributeListBinding together with its InventoryShowAdapter.
 * The binding's source is cast to LinearLayoutCompat for the item view, so any other view type
 * there throws ClassCastException.
 */
package app.inventory.show;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.inventory.dao.AttributeListBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final InventoryShowAdapter adapter;
    public final AttributeListBinding binding;

    public PhotoViewHolder(InventoryShowAdapter inventoryShowAdapter, AttributeListBinding attributeListBinding) {
        super((LinearLayoutCompat) attributeListBinding.source);
        this.adapter = inventoryShowAdapter;
        this.binding = attributeListBinding;
    }
}

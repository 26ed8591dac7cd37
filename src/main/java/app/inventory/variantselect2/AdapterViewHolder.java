/*
 * Holds one row view for a RecyclerView list. It keeps the adapter that created the row and the
 * row's binding, so binding code can reach both through the holder.
 */
package app.inventory.variantselect2;

import app.databinding.ItemCountBindingBase;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MixedItemAdapter;

public final class AdapterViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final ItemCountBindingBase  binding;

    public AdapterViewHolder(MixedItemAdapter mixedItemAdapter, ItemCountBindingBase itemCountBindingBase) {
        super(itemCountBindingBase.e);
        this.adapter = mixedItemAdapter;
        this.binding = itemCountBindingBase;
    }
}

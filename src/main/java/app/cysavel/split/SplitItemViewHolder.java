/*
 * Holds one row's SplitSelectBindingBase together with the InventoryRecyclerAdapter it was
 * constructed with. It mirrors SplitItemRowHolder except for the binding type it carries.
 */
package app.cysavel.split;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.SplitSelectBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class SplitItemViewHolder extends RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter adapter;
    public final SplitSelectBindingBase binding;

    /**
     * Both references are final and set once here, so a holder never moves to another adapter or
     * binding.
     */
    public SplitItemViewHolder(InventoryRecyclerAdapter inventoryRecyclerAdapter, SplitSelectBindingBase splitSelectBindingBase) {
        super(splitSelectBindingBase.e);
        this.adapter = inventoryRecyclerAdapter;
        this.binding = splitSelectBindingBase;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return adapter;
    }
}

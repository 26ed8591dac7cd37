/*
 * Holds the row binding for a user-group row shown by a MixedItemAdapter, with that adapter stored
 * under two field names.
 */
package app.inventory.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBindingImpl;
import app.ui.listeners.MixedItemAdapter;

public final class UserGroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set from the same constructor argument as adapter, so both fields always refer to one
     * object.
     */
    public final MixedItemAdapter owner;
    /** The same adapter, under the name MixedItemAdapter's kind-4 bind code reads. */
    public final MixedItemAdapter adapter;
    public final ItemRowBindingImpl binding;

    public UserGroupViewHolder(MixedItemAdapter adapter, ItemRowBindingImpl binding) {
        super(binding.e);
        this.owner = adapter;
        this.adapter = adapter;
        this.binding = binding;
    }
}

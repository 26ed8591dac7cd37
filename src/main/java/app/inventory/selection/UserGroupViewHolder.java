package app.inventory.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBindingImpl;
import app.ui.listeners.MixedItemAdapter;

/**
 * Holds a row binding together with the adapter it belongs to.
 */
public final class UserGroupViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter owner;
    public final ItemRowBindingImpl binding;

    public UserGroupViewHolder(MixedItemAdapter adapter, ItemRowBindingImpl binding) {
        // The root view is taken from the binding and passed to the parent holder.
        super(binding.e);
        this.owner = adapter;
        this.binding = binding;
    }
}

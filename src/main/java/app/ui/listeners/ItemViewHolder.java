/*
 * Row holder for the adapter's kind-0 switch list; the binding's e view goes to the superclass as
 * itemView, and the adapter is kept for click listeners.
 */
package app.ui.listeners;

import app.databinding.SwitchItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final MixedItemAdapter adapter;

    public final SwitchItemBinding binding;

    public ItemViewHolder(MixedItemAdapter adapter, SwitchItemBinding switchItemBinding) {
        super(switchItemBinding.e);
        this.adapter = adapter;
        this.binding = switchItemBinding;
    }
}

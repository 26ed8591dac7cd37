package galvidor.list;

import app.adapter.InventoryRecyclerAdapter;
import app.databinding.HistoryItemBindingBase;

/**
 * Holds the adapter and binding it was built with; binding.e is passed to the superclass.
 */
public final class GalviDorViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter adapter;
    public final HistoryItemBindingBase binding;

    public GalviDorViewHolder(InventoryRecyclerAdapter adapter, HistoryItemBindingBase binding) {
        super(binding.e);
        this.adapter = adapter;
        this.binding = binding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return adapter;
    }
}

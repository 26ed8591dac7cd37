package instruction;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InventoryRecyclerAdapter;
import app.databinding.InventoryItemBinding2;

/**
 * Row holder of the stock cards of InventoryRecyclerAdapter (kind 10): the adapter that made it
 * (its host and context are read at bind time) and the inventory_list_item binding.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final InventoryRecyclerAdapter owner;
    public final InventoryItemBinding2 binding;

    public CardViewHolder(InventoryRecyclerAdapter owner, InventoryItemBinding2 binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    public InventoryRecyclerAdapter getOwner() {
        return owner;
    }
}

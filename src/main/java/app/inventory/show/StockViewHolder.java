/*
 * RecyclerView view holder that keeps an InventoryShowCardBindingBase together with its
 * InventoryShowAdapter as final fields, so binding code can reach both from the holder.
 */
package app.inventory.show;

import app.databinding.InventoryShowCardBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class StockViewHolder extends RecyclerView.ViewHolder {
    public final InventoryShowAdapter adapter;
    public final InventoryShowCardBindingBase binding;

    public StockViewHolder(InventoryShowAdapter inventoryShowAdapter, InventoryShowCardBindingBase inventoryShowCardBindingBase) {
        super(inventoryShowCardBindingBase.e);
        this.adapter = inventoryShowAdapter;
        this.binding = inventoryShowCardBindingBase;
    }
}

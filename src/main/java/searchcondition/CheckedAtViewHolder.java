/*
 * Wraps the checked-at row's data binding, whose e becomes the item view; the adapter binds the
 * view model onto it, as this holder has no bind method.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InventorySearchConditionEditBinding2;

public final class CheckedAtViewHolder extends RecyclerView.ViewHolder {
    public final InventorySearchConditionEditBinding2 binding;

    public CheckedAtViewHolder(InventorySearchConditionEditBinding2 inventorySearchConditionEditBinding2) {
        super(inventorySearchConditionEditBinding2.e);
        this.binding = inventorySearchConditionEditBinding2;
    }
}

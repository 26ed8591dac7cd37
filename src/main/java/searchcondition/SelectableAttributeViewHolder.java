/*
 * Wraps the binding for an optional attribute of the Selectable type; the adapter binds the view
 * model onto it, as this holder defines no bind method.
 */
package searchcondition;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InventorySearchConditionEditBinding3;

public final class SelectableAttributeViewHolder extends RecyclerView.ViewHolder {
    public final InventorySearchConditionEditBinding3 binding;

    public SelectableAttributeViewHolder(InventorySearchConditionEditBinding3 inventorySearchConditionEditBinding3) {
        super(inventorySearchConditionEditBinding3.e);
        this.binding = inventorySearchConditionEditBinding3;
    }
}

/*
 * RecyclerView holder that keeps the adapter that created it and the row's binding, whose e field
 * is passed to the base holder as the item view.
 */
package app.inventory.orderpoint;

import app.adapter.InventoryRecyclerAdapter;
import app.databinding.OrderPointListBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultsLambda extends RecyclerView.ViewHolder {

    public final InventoryRecyclerAdapter dependency;
    public final OrderPointListBinding2 binding;

    public ResultsLambda(final InventoryRecyclerAdapter dependency, final OrderPointListBinding2 binding) {
        super(binding.e);
        this.dependency = dependency;
        this.binding = binding;
    }

    /** The adapter this holder belongs to (read as owner by the adapter's binders). */
    public final InventoryRecyclerAdapter getOwner() {
        return dependency;
    }
}

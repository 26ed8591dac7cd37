/*
 * Recycler row holder for the stock list that keeps the owning adapter and the row's binding,
 * passing the binding's root view to the base holder.
 */
package app.inventory.list;

import app.databinding.ClickableBindingBase;

import androidx.recyclerview.widget.RecyclerView;

import app.stock.selection.StockListAdapter;

public final class StockItemViewHolder extends recycler.BaseViewHolder {

    public final StockListAdapter holder;
    public final ClickableBindingBase item;

    public StockItemViewHolder(StockListAdapter holder2, ClickableBindingBase clickableBindingBase) {
        super(clickableBindingBase.root);
        this.holder = holder2;
        this.item = clickableBindingBase;
    }
}

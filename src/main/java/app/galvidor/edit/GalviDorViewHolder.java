/*
 * Wraps an InventoryEditBindingBase4 for one list row, passing its root view to the base holder
 * and keeping the binding so callers can reach its views.
 */
package app.galvidor.edit;

import app.databinding.InventoryEditBindingBase4;

import recycler.BaseViewHolder;

public final class GalviDorViewHolder extends BaseViewHolder {

    public final InventoryEditBindingBase4 binding;

    public GalviDorViewHolder(InventoryEditBindingBase4 binding) {
        super(binding.root);
        this.binding = binding;
    }

}

/*
 * Holds the CustomActionInputBinding of one custom action input row, with the binding's root as
 * the row's view.
 */
package app.adapter;

import app.databinding.CustomActionInputBinding;

import recycler.BaseViewHolder;

public final class InventoryAttributeViewHolder extends BaseViewHolder {

    public final CustomActionInputBinding binding;

    public InventoryAttributeViewHolder(CustomActionInputBinding binding){
        super(binding.root);
        this.binding = binding;
    }
}

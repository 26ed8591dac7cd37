/*
 * Holds a customer row binding for the recycler, giving its root view to the base holder and
 * keeping the binding.
 */
package app.customer;

import app.databinding.CustomerItemBinding;

import recycler.BaseViewHolder;

public final class CustomerBindingViewHolder extends BaseViewHolder {
    public final CustomerItemBinding binding;

    public CustomerBindingViewHolder(CustomerItemBinding customerItemBinding) {
        super(customerItemBinding.root);
        this.binding = customerItemBinding;
    }
}

/*
 * Holds one row of the custom action list. It builds a ListItemViewModel for the row that points
 * back to this holder and carries a BindingAction built on it. It then attaches that model to the
 * binding once, so later binds only change the model's fields.
 */
package app.adapter;

import app.versions.BindingAction;

import app.billing.ListItemViewModel;

import app.databinding.ListItemBinding;

import recycler.BaseViewHolder;

public final class ActionContentViewHolder extends BaseViewHolder {

    public final ListItemBinding binding;
    public final ListItemViewModel model;
    public final CustomActionAdapter adapter;

    public ActionContentViewHolder(CustomActionAdapter adapter, ListItemBinding binding){
        super(binding.root);
        this.adapter = adapter;
        ListItemViewModel model = new ListItemViewModel();
        model.action = new BindingAction(this, 5);
        this.model = model;
        model.holder = this;
        this.binding = binding;
        binding.item = model;
        // The item field was written directly, so its dirty bit is raised under the binding's lock
        // before the change is announced and a rebind is requested.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(66);
        binding.requestRebind();
    }

}

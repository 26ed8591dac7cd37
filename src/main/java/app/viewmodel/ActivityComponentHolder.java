/*
 * A RecyclerView holder for one switch item that keeps the item's binding and its adapter, each
 * stored under two field names, and uses the binding's e view as the item view.
 */
package app.viewmodel;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.databinding.SwitchItemBinding;

import app.ui.listeners.MixedItemAdapter;

public final class ActivityComponentHolder extends ViewHolder {
    public final SwitchItemBinding component;
    public final MixedItemAdapter viewModel;
    /** The same binding and adapter under the names MixedItemAdapter's kind-1 bind code reads. */
    public final SwitchItemBinding binding;
    public final MixedItemAdapter adapter;

    public ActivityComponentHolder(MixedItemAdapter viewModel, SwitchItemBinding component) {
        // RecyclerView.ViewHolder throws IllegalArgumentException when the item view is null, so
        // component.e must be set.
        super(component.e);
        this.viewModel = viewModel;
        this.component = component;
        this.binding = component;
        this.adapter = viewModel;
    }
}

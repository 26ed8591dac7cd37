package valueselect;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.ValueRowBinding;
import app.ui.listeners.MixedItemAdapter;

/**
 * One value row of the variant item selection list (MixedItemAdapter kind 6). It keeps the adapter
 * so the row's click handler can reach the list and its view model.
 */
public final class ValueItemViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final ValueRowBinding binding;

    public ValueItemViewHolder(MixedItemAdapter adapter, ValueRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}

package app.inventory.bravifen;

import app.databinding.FormBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a FormBinding row. It keeps a reference to its owning adapter.
 */
public final class ItemBinding extends RecyclerView.ViewHolder {
    public final RecordListAdapter owner;
    public final FormBinding binding;
    /** The amount field's watcher of the variant stock this row shows, or null (RecordListAdapter kind 0). */
    public android.text.TextWatcher amountWatcher;

    public ItemBinding(RecordListAdapter owner, FormBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}

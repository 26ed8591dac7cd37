/*
 * RecyclerView holder that keeps the row's data binding so its views can be reached when the row
 * is bound.
 */
package inventory.search;

import app.databinding.SelectionItemBaseBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
public final class SearchConditionItemViewHolder extends ViewHolder {
    public final SelectionItemBaseBinding binding;

    public SearchConditionItemViewHolder(SelectionItemBaseBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}

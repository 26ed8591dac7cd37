package inventory.search;

import app.databinding.SelectionItemBaseBinding;

import V2.r0_2;

/**
 * Holds the binding and passes its root view to the base holder.
 */
public final class SearchConditionItemViewHolder extends r0_2 {
    public final SelectionItemBaseBinding binding;

    public SearchConditionItemViewHolder(SelectionItemBaseBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}

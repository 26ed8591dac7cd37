/*
 * Wraps a StringFieldsBinding for one list row, passing its root view to the base holder and
 * keeping the binding so callers can reach its views.
 */
package app.galvidor.edit;

import app.databinding.StringFieldsBinding;

import recycler.BaseViewHolder;

public final class GalviDorRowViewHolder extends BaseViewHolder {

    public final StringFieldsBinding binding;

    public GalviDorRowViewHolder(StringFieldsBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

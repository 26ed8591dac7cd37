/*
 * Holds the header row: passes the binding's root view to `BaseViewHolder` and keeps the binding,
 * which `FieldFocusListener` reads to reach the header fields.
 */
package app.packingslip;

import app.databinding.CysaVelDetailsBinding;

import recycler.BaseViewHolder;

public final class PackingSlipHeaderViewHolder extends BaseViewHolder {

    public final DetailsAdapter fragment;
    public final CysaVelDetailsBinding binding;

    public PackingSlipHeaderViewHolder(DetailsAdapter adapter, CysaVelDetailsBinding detailsBinding) {
        super(detailsBinding.root);
        this.fragment = adapter;
        this.binding = detailsBinding;
    }
}

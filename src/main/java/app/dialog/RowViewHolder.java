package app.dialog;

import app.databinding.TextPairBindingBase;

import V2.r0_2;

/**
 * Holds the adapter so row events can reach it; the root view comes from the binding.
 */
public final class RowViewHolder extends r0_2 {
    public final ItemAdapter adapter;
    public final TextPairBindingBase binding;

    public RowViewHolder(ItemAdapter itemAdapter, TextPairBindingBase textPairBindingBase) {
        super(textPairBindingBase.e);
        this.adapter = itemAdapter;
        this.binding = textPairBindingBase;
    }
}

/*
 * ViewHolder for one ItemAdapter row, keeping the adapter and the text-pair binding whose root
 * view becomes the row's item view.
 */
package app.dialog;

import app.databinding.TextPairBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final TextPairBindingBase binding;

    public RowViewHolder(ItemAdapter itemAdapter, TextPairBindingBase textPairBindingBase) {
        super(textPairBindingBase.getRoot());
        this.adapter = itemAdapter;
        this.binding = textPairBindingBase;
    }
}

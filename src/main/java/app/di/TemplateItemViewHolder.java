/*
 * Row holder for a RecyclerView list that keeps the row's binding and the MixedItemAdapter it was
 * given.
 */
package app.di;

import app.databinding.TemplateItemBaseBinding2;

import app.ui.listeners.MixedItemAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateItemViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final TemplateItemBaseBinding2 binding;

    public TemplateItemViewHolder(MixedItemAdapter mixedItemAdapter, TemplateItemBaseBinding2 templateItemBaseBinding2) {
        // The binding's root view becomes the holder's itemView, which RecyclerView reuses across
        // positions.
        super(templateItemBaseBinding2.getRoot());
        this.adapter = mixedItemAdapter;
        this.binding = templateItemBaseBinding2;
    }
}

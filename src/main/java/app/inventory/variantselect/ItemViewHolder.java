/*
 * A list cell holder that keeps the variant adapter and the cell's binding, using the binding's
 * root as the cell view.
 */
package app.inventory.variantselect;

import app.databinding.BraviFenToolbarBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.inventory.variants.VariantAdapter;

/**
 * バリエーション選択画面の各セルを束ねるViewHolder。
 * アダプタとセルのバインディングを保持する。
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final VariantAdapter listener;
    /** The adapter (listener), under the name the adapter's bind code reads. */
    public final VariantAdapter adapter;
    public final BraviFenToolbarBinding binding;

    public ItemViewHolder(VariantAdapter listener, BraviFenToolbarBinding binding) {
        super(binding.root);
        this.listener = listener;
        // Both fields refer to the same adapter, so either name reaches it.
        this.adapter = listener;
        this.binding = binding;
    }
}

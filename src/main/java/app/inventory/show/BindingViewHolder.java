package app.inventory.show;

import app.databinding.ImageViewerBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MixedItemAdapter;

/**
 * 画面1行分の ViewHolder.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the image viewer binding for one row together with the adapter that owns it.
     */
    public final ImageViewerBinding binding;
    public final MixedItemAdapter host;

    public BindingViewHolder(MixedItemAdapter host, ImageViewerBinding binding) {
        super(binding.root);
        this.host = host;
        this.binding = binding;
    }
}

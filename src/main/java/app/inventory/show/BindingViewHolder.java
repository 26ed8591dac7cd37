package app.inventory.show;

import app.databinding.ImageViewerBinding;

import androidx.recyclerview.widget.RecyclerView;
import recycler.BaseViewHolder;

import app.ui.listeners.MixedItemAdapter;

/**
 * 画面1行分の ViewHolder.
 */
public final class BindingViewHolder extends BaseViewHolder {
    /**
     * Holds the image viewer binding for one row together with the adapter that owns it.
     */
    public final ImageViewerBinding binding;
    public final MixedItemAdapter host;
    /** The same adapter, under the name MixedItemAdapter's kind-3 bind code reads. */
    public final MixedItemAdapter adapter;

    public BindingViewHolder(MixedItemAdapter host, ImageViewerBinding binding) {
        super(binding.root);
        this.host = host;
        this.adapter = host;
        this.binding = binding;
    }
}

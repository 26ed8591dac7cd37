/*
 * Holds a LinearItemBinding and passes its root as the row's view. The cast requires that root to
 * be a LinearLayout.
 */
package app.adapter;

import viewbinding.LinearItemBinding;

import recycler.BaseViewHolder;

import android.widget.LinearLayout;

public final class LinearViewHolder extends BaseViewHolder {

    public final LinearItemBinding binding;

    public LinearViewHolder(LinearItemBinding binding){
        super((LinearLayout) binding.root);
        this.binding = binding;
    }

}

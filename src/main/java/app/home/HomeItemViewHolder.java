/*
 * Wraps a two-layout binding as a RecyclerView row, passing the binding's e member up as the item
 * view and keeping the binding for later access.
 */
package app.home;

import app.databinding.TwoLinearLayoutsBindingBase;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
    public final TwoLinearLayoutsBindingBase binding;

    public HomeItemViewHolder(TwoLinearLayoutsBindingBase twoLinearLayoutsBindingBase) {
        super(twoLinearLayoutsBindingBase.e);
        this.binding = twoLinearLayoutsBindingBase;
    }
}

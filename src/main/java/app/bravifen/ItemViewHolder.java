/*
 * Holds one row of the confirm list. The row's view is the binding's root, and the holder keeps
 * the adapter and the screen's AttributeListBinding beside it.
 */
package app.bravifen;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BraviFenConfirmBinding2;
import app.inventory.dao.AttributeListBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ConfirmListAdapter adapter;

    public final BraviFenConfirmBinding2 item;

    public final AttributeListBinding callbacks;

    /** The validation group the row's input joins (the screen's AttributeListBinding), or null. */
    public AttributeListBinding getFocusHost() {
        return callbacks;
    }

    public ItemViewHolder(ConfirmListAdapter adapter, BraviFenConfirmBinding2 item, AttributeListBinding callbacks) {
        // The binding root becomes the holder's itemView, so the binding must be inflated before
        // the holder is built.
        super(item.root);
        this.adapter = adapter;
        this.item = item;
        this.callbacks = callbacks;
    }
}

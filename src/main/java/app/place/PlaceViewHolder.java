/*
 * Wraps one place row: the binding's root view becomes the holder's view, and the binding is kept
 * for setting the row's text.
 */
package app.place;

import recycler.BaseViewHolder;

import app.databinding.VisibleTextBinding;

public final class PlaceViewHolder extends BaseViewHolder {


    public final VisibleTextBinding binding;


    public PlaceViewHolder(VisibleTextBinding visibleTextBinding) {
        super(visibleTextBinding.root);
        this.binding = visibleTextBinding;
    }
}

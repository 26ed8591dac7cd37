/*
 * Holds one unit row's StatusItemBinding so SettingListAdapter can bind a FieldItem to it; the row
 * view is the binding's root.
 */
package app.settings;

import app.databinding.StatusItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class UnitItemViewHolder extends RecyclerView.ViewHolder {
    public final StatusItemBinding binding;

    public UnitItemViewHolder(StatusItemBinding statusItemBinding) {
        super(statusItemBinding.getRoot());
        this.binding = statusItemBinding;
    }
}

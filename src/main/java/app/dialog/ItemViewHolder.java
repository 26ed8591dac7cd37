/*
 * Holds one card row's binding together with the ItemAdapter that created it; the binding's root
 * becomes the holder's item view.
 */
package app.dialog;

import app.databinding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final ItemAdapter owner;

  public final CardItemBinding binding;

  public ItemViewHolder(ItemAdapter owner, CardItemBinding binding) {
    super(binding.root);
    this.owner = owner;
    this.binding = binding;
  }
}

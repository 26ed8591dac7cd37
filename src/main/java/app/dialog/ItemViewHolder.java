package app.dialog;

import app.databinding.CardItemBinding;

import V2.r0_2;

/**
 * Holds the card binding for one row, with its adapter as owner.
 */
public final class ItemViewHolder extends r0_2 {
  public final ItemAdapter owner;

  public final CardItemBinding binding;

  public ItemViewHolder(ItemAdapter owner, CardItemBinding binding) {
    // The holder's item view is the binding's root view.
    super(binding.root);
    this.owner = owner;
    this.binding = binding;
  }
}

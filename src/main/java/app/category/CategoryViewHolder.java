package app.category;

import H8.VisibleTextBinding;

import V2.r0_2;

/**
 * Holds the binding so rows can reach their views without further lookups.
 */
public final class CategoryViewHolder extends r0_2 {
   public final VisibleTextBinding binding;

   public CategoryViewHolder(VisibleTextBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}

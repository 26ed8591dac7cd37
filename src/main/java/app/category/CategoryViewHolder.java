package app.category;

import H8.VisibleTextBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
/**
 * Holds the binding so rows can reach their views without further lookups.
 */
public final class CategoryViewHolder extends ViewHolder {
   public final VisibleTextBinding binding;

   public CategoryViewHolder(VisibleTextBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}

/*
 * Holds one category row, keeping the binding whose root view is the row.
 */
package app.category;

import app.databinding.VisibleTextBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
public final class CategoryViewHolder extends ViewHolder {
   public final VisibleTextBinding binding;

   public CategoryViewHolder(VisibleTextBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}

package app.category;

import app.device.FieldItem;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

/**
 * Single shared instance; it keeps no state.
 */
public final class CategoryDiffCallback extends ItemCallback {
   public static final CategoryDiffCallback INSTANCE = new CategoryDiffCallback();

   // items are the same category when their titles match
   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      // Both items must be FieldItem; other types fail the cast.
      FieldItem oldCategory = (FieldItem)oldItem;
      FieldItem newCategory = (FieldItem)newItem;
      return Intrinsics.areEqual(oldCategory.title, newCategory.title);
   }

   // contents are the same when the items are equal
   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      // Relies on FieldItem.equals, so the fields it compares decide when a row is redrawn.
      return ((FieldItem)oldItem).equals((FieldItem)newItem);
   }
}

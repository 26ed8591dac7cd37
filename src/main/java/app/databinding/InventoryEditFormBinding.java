/*
 * Holds a view model and a text value for a form layout; the base binding does the rest.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class InventoryEditFormBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public InventoryEditViewModel viewModel;
   public String text;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * Reorders its arguments into the base constructor's order.
    */
   public InventoryEditFormBinding(int localFieldCount, View view, Object bindingComponent) {
      super(bindingComponent, view, localFieldCount);
   }
}

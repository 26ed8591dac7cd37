/*
 * Abstract binding base for an inventory edit screen: it stores the view model for subclasses and
 * passes the observable slot count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditBinding13 extends ViewDataBinding {

  public static final int NO_ID = 0;

  public InventoryEditViewModel viewModel;

  public InventoryEditBinding13(final int _localFieldCount, final View _root,
      final Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

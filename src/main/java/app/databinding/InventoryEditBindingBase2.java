/*
 * Abstract data-binding base for the inventory edit screen. It holds the bound
 * InventoryEditViewModel and the container layout, and subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditBindingBase2
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAG = 0;
  public InventoryEditViewModel viewModel;
  public final LinearLayoutCompat containerLayout;
  
  public InventoryEditBindingBase2(Object bindingComponent, View view, LinearLayoutCompat containerLayout)
  {
    // The 5 is how many observable local fields subclasses may register with ViewDataBinding.
    super(bindingComponent, view, 5);
    this.containerLayout = containerLayout;
  }
}

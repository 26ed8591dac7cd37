/*
 * Abstract base for an inventory edit binding that holds the view model field; its constructor
 * only reorders its arguments for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditBindingBase3 extends ViewDataBinding  {

    public static final int sIncludesIndex;
    public InventoryEditViewModel mViewModel;

    static {
        sIncludesIndex = 0;
    }

    public InventoryEditBindingBase3(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}

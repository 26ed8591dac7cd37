/*
 * Abstract binding for the inventory edit screen that holds the InventoryEditViewModel in
 * mViewModel and passes the subclass's observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditBindingBase5 extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    public InventoryEditViewModel mViewModel;

    static {
        NO_FLAGS = 0;
    }

    public InventoryEditBindingBase5(int _localFieldCount, View _root, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}

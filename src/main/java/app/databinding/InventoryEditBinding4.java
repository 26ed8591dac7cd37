/*
 * Abstract base binding that carries an InventoryEditViewModel variable for subclass layouts,
 * passing its int argument to ViewDataBinding as the local field count.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditBinding4 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public InventoryEditViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public InventoryEditBinding4(int i, View view, Object obj) {
        super(obj, view, i);
    }
}

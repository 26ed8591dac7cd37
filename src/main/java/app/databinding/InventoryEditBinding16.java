/*
 * Abstract ViewDataBinding that holds an InventoryEditViewModel and a text string as plain public
 * fields, with no bound views or rebind logic of its own.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class InventoryEditBinding16 extends ViewDataBinding {

public static final int DEFAULT_INDEX = 0;

    public InventoryEditBinding16(int component, View root, Object bindings) {
        super(bindings, root, component);
    }

    public InventoryEditViewModel viewModel;

    public String text;

}

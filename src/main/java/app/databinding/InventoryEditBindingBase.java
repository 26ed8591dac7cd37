/*
 * Base for an inventory edit binding: it holds the InventoryEditViewModel and passes the
 * subclass's local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class InventoryEditBindingBase extends ViewDataBinding {
    public static final int NONE = 0;
    public InventoryEditViewModel viewModel;

    public InventoryEditBindingBase(int i, View root, Object obj) {
        super(obj, root, i);
    }
}

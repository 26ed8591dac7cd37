/*
 * Abstract binding base for a layout with one multi-line edit text bound to the inventory edit
 * view model. The superclass is told to track two observed fields.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

public abstract class MultiLineInputBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX;

    public final MultiLineTextInputEditText inputEdit;

    public InventoryEditViewModel viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public MultiLineInputBinding(Object classObject, View root, MultiLineTextInputEditText editText) {
        super(classObject, root, 2);
        this.inputEdit = editText;
    }
}

/*
 * Abstract data-binding base for an inventory edit input row. It keeps the row's label, input
 * layout, multi-line edit field and Compose host as final fields, plus a view model that stays
 * null until it is set after construction. It takes on the two-way binding listener role and
 * leaves that interface's callbacks to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

/**
 * Generated-binding base of InventoryEditBinding22: the views it binds and its variables.
 */
public abstract class InventoryEditInputBinding extends ViewDataBinding implements TwoWayBindingListener.Listener {

    public final TextView inputName;
    public final TextInputLayout inputLayout;
    public final MultiLineTextInputEditText inputField;
    public final ComposeView composeView;
    public InventoryEditViewModel viewModel;

    public InventoryEditInputBinding(Object bindingComponent, View root, TextView inputName, TextInputLayout inputLayout, MultiLineTextInputEditText inputField, ComposeView composeView) {
        // The 2 is the number of observable local fields that a subclass may register for change
        // tracking.
        super(bindingComponent, root, 2);
        this.inputName = inputName;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.composeView = composeView;
    }
}

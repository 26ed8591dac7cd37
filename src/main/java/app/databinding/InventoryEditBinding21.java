/*
 * Abstract binding for an inventory edit row with a label, a text input layout around a multi-line
 * edit field, and a Compose view; it also carries the two bindable variables, the input text and
 * the edit view-model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class InventoryEditBinding21 extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final TextView label;
    public final TextInputLayout inputLayout;
    public final MultiLineTextInputEditText inputField;
    public final ComposeView composeView;

    public String inputValue;

    public InventoryEditViewModel viewModel;
    /** Dirty bits of the variables (8: viewModel, 4: inputValue), set by the number row's binder. */
    public long dirtyFlags = -1L;

    public InventoryEditBinding21(Object obj, View view, TextView label, TextInputLayout inputLayout, MultiLineTextInputEditText inputField, ComposeView composeView) {
        // The 2 sizes the base binding's table of observed local fields at two entries.
        super(obj, view, 2);
        this.label = label;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.composeView = composeView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

/**
 * Binding for one editable inventory field, with inputKey choosing which entry of the view model's
 * input and error maps is shown.
 */
public abstract class InventoryEditBinding20 extends androidx.databinding.ViewDataBinding {
     public InventoryEditViewModel viewModel;
public final TextView label;

public final TextInputLayout inputLayout;

public final TextInputEditText inputField;

public final ComposeView errorView;
     /**
      * Used as the map key and in the placeholder text; a key with no map entry leaves the field
      * and error empty.
      */
     public String inputKey;
    /** The required-label compose view (= errorView), as RequiredFieldBinder names it. */
    public final ComposeView requiredLabelComposeView;
    /** The view the required alert is shown on (= label), as RequiredFieldBinder names it. */
    public final TextView alertRequired;

    /** Sets the form's view model (the field's text, error and input data come from it) and rebinds. */
    public void setViewModel(InventoryEditViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /** Sets the field key and rebinds everything that depends on it (placeholder, error and input data). */
    public void setInputKey(String key) {
        this.inputKey = key;
        invalidateAll();
    }
public static final int DEFAULT_INDEX = 0;
public InventoryEditBinding20(Object _bindingComponent, View _root, TextView label, TextInputLayout inputLayout, TextInputEditText inputField, ComposeView errorView) {
        super(_bindingComponent, _root, 2);
    this.label = label;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.errorView = errorView;
    this.requiredLabelComposeView = errorView;
    this.alertRequired = label;

            }

}

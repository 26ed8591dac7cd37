/*
 * Base binding for one keyed text field of the inventory edit form. It holds the label, the input
 * layout, the multi-line edit text and the Compose validation view, plus the key and view model
 * that the subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class InventoryEditBinding2 extends ViewDataBinding {
   public static final int BINDING_INDEX = 0;
   public String key;
   public InventoryEditViewModel viewModel;
   public final TextView label;
   public final TextInputLayout inputLayout;
   public final MultiLineTextInputEditText editText;
   public final ComposeView validationView;

   public InventoryEditBinding2(Object bindingComponent, View root, TextView label, TextInputLayout inputLayout, MultiLineTextInputEditText editText, ComposeView validationView) {
      // The 2 passed up is the number of LiveData slots the subclass observes: slot 0 for the
      // input text and slot 1 for the error.
      super(bindingComponent, root, 2);
      this.label = label;
      this.inputLayout = inputLayout;
      this.editText = editText;
      this.validationView = validationView;
   }
}

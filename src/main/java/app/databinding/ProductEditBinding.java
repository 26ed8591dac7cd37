package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.edit.EditScreenViewModel;

/**
 * Holds the views of the product edit screen; the concrete subclass does the binding itself.
 */
public abstract class ProductEditBinding extends ViewDataBinding {
   public EditScreenViewModel viewModel;
   public final TextInputEditText categoryEdit;
   public final TextInputEditText priceEdit;
   public final TextInputEditText quantityEdit;
   public final TextInputEditText noteEdit;
   public final TextView productNameLabel;
   public final TextInputLayout categoryInput;
   public final TextInputLayout priceInput;
   public final TextInputLayout quantityInput;
   public final TextInputLayout noteInput;
   public final MaterialToolbar toolbar;
   /**
    * Binding of an included layout, kept so its views can be reached through this one.
    */
   public final IncludedContentBinding includedContent;
   public final MaterialButton actionDelete;
   public final MaterialButton actionSave;

   public ProductEditBinding(Object bindingComponent, View root, TextInputEditText categoryEdit, TextInputEditText priceEdit, TextInputEditText quantityEdit, TextInputEditText noteEdit, TextView productNameLabel, TextInputLayout categoryInput, TextInputLayout priceInput, TextInputLayout quantityInput, TextInputLayout noteInput, MaterialToolbar toolbar, IncludedContentBinding includedContent, MaterialButton actionDelete, MaterialButton actionSave) {
      // The first argument tells the base class how many observable slots to reserve, here 5.
      super(bindingComponent, root, 5);
      this.categoryEdit = categoryEdit;
      this.priceEdit = priceEdit;
      this.quantityEdit = quantityEdit;
      this.noteEdit = noteEdit;
      this.productNameLabel = productNameLabel;
      this.categoryInput = categoryInput;
      this.priceInput = priceInput;
      this.quantityInput = quantityInput;
      this.noteInput = noteInput;
      this.toolbar = toolbar;
      this.includedContent = includedContent;
      this.actionDelete = actionDelete;
      this.actionSave = actionSave;
   }
}

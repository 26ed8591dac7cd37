/*
 * Base binding for the product edit screen, keeping its views (including an included input form
 * binding) in final fields. It also exposes a second set of names for some of them. That second
 * set is assigned from the same constructor arguments, so both names refer to the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.viewmodel.EditScreenViewModel;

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
    * The binding of the included form layout, kept so its views can be reached through this
    * binding.
    */
   public final InventoryInputFormBindingBase includedContent;
   public final MaterialButton actionDelete;
   public final MaterialButton actionSave;
   /** The sign-up fragment's names for the views it reaches: the toolbar, the notice text and the four input layouts. */
   public final MaterialToolbar headView;
   public final TextView statusText;
   public final TextInputLayout firstInputLayout;
   public final TextInputLayout secondInputLayout;
   public final TextInputLayout thirdInputLayout;
   public final TextInputLayout fourthInputLayout;
   /** The form section with the dropdowns and the company input layouts; set by the concrete binding that includes it. */
   public InventoryInputFormBindingBase itemActions;

   public ProductEditBinding(Object bindingComponent, View root, TextInputEditText categoryEdit, TextInputEditText priceEdit, TextInputEditText quantityEdit, TextInputEditText noteEdit, TextView productNameLabel, TextInputLayout categoryInput, TextInputLayout priceInput, TextInputLayout quantityInput, TextInputLayout noteInput, MaterialToolbar toolbar, InventoryInputFormBindingBase includedContent, MaterialButton actionDelete, MaterialButton actionSave) {
      // 5 is the number of observed local fields reserved for subclasses.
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
      // The toolbar, the product name label and the four input layouts in parameter order
      // (category, price, quantity, note) become the head view, the status text and the first to
      // fourth input layouts.
      this.headView = toolbar;
      this.statusText = productNameLabel;
      this.firstInputLayout = categoryInput;
      this.secondInputLayout = priceInput;
      this.thirdInputLayout = quantityInput;
      this.fourthInputLayout = noteInput;
      // Unlike the final fields, itemActions can be reassigned later. Until then it is the same
      // included form binding as includedContent.
      this.itemActions = includedContent;
   }
}

/*
 * Abstract binding for an edit form with two input layouts, four text inputs, a toolbar and a text
 * view, plus a view model field. The constructor stores each view twice, under its layout name and
 * under a generic alias, so both names always point at the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.inventory.edit.InventoryEditViewModel2;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
    public InventoryEditViewModel2 viewModel;
    public final TextInputLayout categorySelectionWrapper;
    public final TextInputLayout nameSelectionWrapper;
    public final TextView noStockText;
    public final MaterialToolbar toolbar;
    public final TextInputEditText selectedCategory;
    public final TextInputEditText selectedStock;
    public final TextInputEditText selectedVariant;
    public final TextInputEditText selectedVariantCode;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;
    public final MaterialToolbar topAppBar;
    public final TextView summaryText;

    public InputFormBinding(Object _bindingComponent, View _root, TextInputLayout categorySelectionWrapper, TextInputLayout nameSelectionWrapper, TextView noStockText, MaterialToolbar toolbar, TextInputEditText selectedCategory, TextInputEditText selectedStock, TextInputEditText selectedVariant, TextInputEditText selectedVariantCode) {
        // 10 reserves ten observable local field slots in the base class.
        super(_bindingComponent, _root, 10);
        this.categorySelectionWrapper = categorySelectionWrapper;
        this.nameSelectionWrapper = nameSelectionWrapper;
        this.noStockText = noStockText;
        this.toolbar = toolbar;
        this.selectedCategory = selectedCategory;
        this.selectedStock = selectedStock;
        this.selectedVariant = selectedVariant;
        this.selectedVariantCode = selectedVariantCode;
        // Pairs: firstLayout is categorySelectionWrapper, secondLayout is nameSelectionWrapper,
        // firstInput to fourthInput are the category, stock, variant and variant-code inputs,
        // topAppBar is toolbar and summaryText is noStockText; the fields are final, so a view
        // swapped under one name must be swapped under its alias too.
        this.firstLayout = categorySelectionWrapper;
        this.secondLayout = nameSelectionWrapper;
        this.firstInput = selectedCategory;
        this.secondInput = selectedStock;
        this.thirdInput = selectedVariant;
        this.fourthInput = selectedVariantCode;
        this.topAppBar = toolbar;
        this.summaryText = noStockText;
    }
}

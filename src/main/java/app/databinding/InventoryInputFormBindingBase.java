/*
 * Holds the views of a four-field input form (two text inputs, two dropdowns, four input layouts
 * and a button area) for a binding with four observed local fields, plus the EditScreenViewModel
 * it is bound to. Each view passed to the constructor is stored under two field names, so either
 * name reaches the same view. The view model is kept in two fields that setViewModel writes
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.viewmodel.EditScreenViewModel;

public abstract class InventoryInputFormBindingBase extends ViewDataBinding {
    public final MaterialAutoCompleteTextView autoCompleteTextView;
    public final MaterialAutoCompleteTextView autoCompleteTextView2;
    public final LinearLayoutCompat buttonArea;
    public EditScreenViewModel mViewModel;
    public final TextInputLayout noteInputArea;
    public final TextInputEditText noteInputEdittext;
    public final TextInputLayout quantityInputArea;
    public final TextInputEditText quantityInputEdittext;
    public final TextInputLayout textInputLayout;
    public final TextInputLayout textInputLayout2;
    public final TextInputEditText quantityInput;
    public final MaterialAutoCompleteTextView firstDropdown;
    public final MaterialAutoCompleteTextView secondDropdown;
    public final TextInputEditText noteInput;
    /** The four input layouts in constructor order, under the names the sign-up fragment uses. */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final TextInputLayout fourthInputLayout;
    /** The sign-up form's view model, handed down by the including binding (SignupForCompanyBinding). */
    public EditScreenViewModel dropdownViewModel;

    /**
     * Reads dropdownViewModel, which setViewModel keeps equal to mViewModel unless one of the
     * public fields is written directly.
     */
    public EditScreenViewModel getViewModel() {
        return dropdownViewModel;
    }

    /**
     * Only stores the reference in both fields; it does not mark anything dirty or request a
     * rebind.
     */
    public void setViewModel(EditScreenViewModel viewModel) {
        this.dropdownViewModel = viewModel;
        this.mViewModel = viewModel;
    }

    /**
     * Argument order matters: the first text input becomes quantityInputEdittext and
     * quantityInput, and the first layout becomes quantityInputArea and firstInputLayout, and so
     * on; swapping two arguments of the same type compiles but stores the wrong views.
     */
    public InventoryInputFormBindingBase(Object obj, View view, TextInputEditText textInputEditText, MaterialAutoCompleteTextView materialAutoCompleteTextView, MaterialAutoCompleteTextView materialAutoCompleteTextView2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, LinearLayoutCompat linearLayoutCompat) {
        super(obj, view, 4);
        this.quantityInputEdittext = textInputEditText;
        this.autoCompleteTextView = materialAutoCompleteTextView;
        this.autoCompleteTextView2 = materialAutoCompleteTextView2;
        this.noteInputEdittext = textInputEditText2;
        this.quantityInputArea = textInputLayout;
        this.noteInputArea = textInputLayout2;
        this.textInputLayout = textInputLayout3;
        this.textInputLayout2 = textInputLayout4;
        this.buttonArea = linearLayoutCompat;
        this.quantityInput = textInputEditText;
        this.firstDropdown = materialAutoCompleteTextView;
        this.secondDropdown = materialAutoCompleteTextView2;
        this.noteInput = textInputEditText2;
        this.firstInputLayout = textInputLayout;
        this.secondInputLayout = textInputLayout2;
        this.thirdInputLayout = textInputLayout3;
        this.fourthInputLayout = textInputLayout4;
    }
}

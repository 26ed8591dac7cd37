package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the sign-up form's binding (layout fragment_new_signup): the views ProductEditBinding
 * holds, under the names SignupForCompanyBinding uses for them.
 *
 * The constructor takes the views in the generated order: the e-mail, name, password and
 * confirmation inputs, the notice text, their four input layouts in the same order, the toolbar,
 * the included company section and the two buttons of the company/personal toggle.
 */
public abstract class SignupFormBindingBase extends ProductEditBinding {
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    /** The layouts of the password inputs, which carry the show-password toggle. */
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    /** The included company section (signup_for_company). */
    public final InventoryInputFormBindingBase contentBinding;
    /** Toggle button that switches the company section on. */
    public final MaterialButton passwordField;
    /** Toggle button that switches the company section off. */
    public final MaterialButton companyField;

    public SignupFormBindingBase(Object bindingComponent, View root, TextInputEditText emailInput,
            TextInputEditText nameInput, TextInputEditText passwordInput, TextInputEditText confirmInput,
            TextView noticeText, TextInputLayout emailLayout, TextInputLayout nameLayout,
            TextInputLayout passwordLayout, TextInputLayout confirmLayout, MaterialToolbar toolbar,
            InventoryInputFormBindingBase contentBinding, MaterialButton companyOnButton,
            MaterialButton companyOffButton) {
        super(bindingComponent, root, emailInput, nameInput, passwordInput, confirmInput, noticeText,
                emailLayout, nameLayout, passwordLayout, confirmLayout, toolbar, contentBinding,
                companyOnButton, companyOffButton);
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.contentBinding = contentBinding;
        this.passwordField = companyOnButton;
        this.companyField = companyOffButton;
    }
}

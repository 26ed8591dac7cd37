/*
 * Abstract binding that stores six views passed to its constructor and publishes each of them
 * again under one or two more names. Code that reads either set of names reaches the very same
 * view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import forms.FormViewModel;

public abstract class FormFieldsBinding extends ViewDataBinding {

    public FormViewModel formViewModel;

    public final TextInputEditText inputEmail;
    public final TextInputEditText inputName;
    public final TextView nameLabel;
    public final TextInputLayout nameLayout;
    public final TextView emailLabel;
    public final TextView emailLabelSecondary;

    public final TextInputEditText loginIdInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView firstActionText;
    public final TextView forgotPasswordText;
    public final TextView secondActionText;
    public final TextView idText;
    public final TextView passwordText;

    public FormFieldsBinding(Object obj, View view, TextInputEditText inputEmail, TextInputEditText inputName,
            TextView nameLabel, TextInputLayout nameLayout, TextView emailLabel, TextView emailLabelSecondary) {
        // The third argument is the number of observable local-field slots the runtime reserves
        // for this binding.
        super(obj, view, 2);
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.nameLabel = nameLabel;
        this.nameLayout = nameLayout;
        this.emailLabel = emailLabel;
        this.emailLabelSecondary = emailLabelSecondary;
        // The remaining fields are aliases, not new views. loginIdInput and idText are inputName;
        // passwordInput and passwordText are inputEmail; passwordLayout is nameLayout;
        // forgotPasswordText is nameLabel; and the two action texts are the two email labels.
        this.loginIdInput = inputName;
        this.passwordInput = inputEmail;
        this.passwordLayout = nameLayout;
        this.firstActionText = emailLabel;
        this.forgotPasswordText = nameLabel;
        this.secondActionText = emailLabelSecondary;
        this.idText = inputName;
        this.passwordText = inputEmail;
    }
}

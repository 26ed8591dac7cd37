package app.user.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Authority;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

import app.validation.Source;
import app.viewmodel.EditScreenViewModel;

/**
 * One rule of the add-user form (app/databinding/AddUserClickListener), chosen by kind; get() gives
 * its message, or "" when the entered value passes. The listener lists each field's rules in order
 * and shows the first message (PlanUpgradeDialog.combineMessages). The limits are the sign-up
 * form's (viewmodel/FieldValidator), since both create a user account on the same server.
 *
 * Kinds: form (password confirmation) 6 (required), 7 (same as the password); name 8 (length),
 * 9 (one line); e-mail 10 (address form), 11 (length), 12 (no spaces); password 13 (required),
 * 14 (length), 0 (half-width letters and digits); authority 1 (chosen), 2 (a known authority),
 * 3 (length of the chosen name), 4 (not the system administrator, which only the service assigns);
 * 5 (the address is not the signed-in user's own).
 */
public final class UserFieldSource implements Source {
    public static final int NAME_MAX_LENGTH = 50;
    public static final int EMAIL_MAX_LENGTH = 255;
    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final int PASSWORD_MAX_LENGTH = 32;

    public final Context context;
    public final AddUserViewModel viewModel;
    public final int kind;

    public UserFieldSource(Context context, AddUserViewModel viewModel, int kind) {
        this.context = context;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public String get() {
        AddUserViewModel vm = viewModel;
        switch (kind) {
            case 0: {
                String password = text(vm.passwordInput);
                return !password.isEmpty() && !password.matches("[0-9A-Za-z]*")
                        ? context.getString(R.string.signup_error_password_chars) : "";
            }
            case 1:
                return text(vm.authorityName).trim().isEmpty()
                        ? context.getString(R.string.signup_error_choice, context.getString(R.string.add_user_label_authority)) : "";
            case 2: {
                String name = text(vm.authorityName);
                return !name.isEmpty() && Authority.Companion.fromDisplayName(name) == null
                        ? context.getString(R.string.signup_error_choice, context.getString(R.string.add_user_label_authority)) : "";
            }
            case 3:
                return maxLength(text(vm.authorityName), R.string.add_user_label_authority, NAME_MAX_LENGTH);
            case 4: {
                Authority authority = Authority.Companion.fromDisplayName(text(vm.authorityName));
                return authority == Authority.ZAICO_ADMIN ? context.getString(R.string.message_no_edit_authority) : "";
            }
            case 5: {
                // The signed-in user cannot be added again under their own address.
                app.binding.AppConfig.ensureLoaded(context);
                String own = app.binding.AppConfig.INSTANCE.email;
                String email = text(vm.emailInput);
                return !email.isEmpty() && email.equalsIgnoreCase(own)
                        ? context.getString(R.string.signup_error_email_exists_text) : "";
            }
            case 6:
                return text(vm.confirmInput).isEmpty()
                        ? context.getString(R.string.signup_error_required, context.getString(R.string.signup_label_confirm)) : "";
            case 7: {
                String confirm = text(vm.confirmInput);
                return !confirm.isEmpty() && !confirm.equals(text(vm.passwordInput))
                        ? context.getString(R.string.signup_error_password_mismatch) : "";
            }
            case 8:
                return maxLength(text(vm.nameInput), R.string.signup_label_name, NAME_MAX_LENGTH);
            case 9: {
                String name = text(vm.nameInput);
                return name.contains("\n") || name.contains("\r")
                        ? context.getString(R.string.signup_error_required, context.getString(R.string.signup_label_name)) : "";
            }
            case 10: {
                String email = text(vm.emailInput);
                return !email.isEmpty() && !EditScreenViewModel.Companion.isEmailAddress(email)
                        ? context.getString(R.string.signup_error_email) : "";
            }
            case 11:
                return maxLength(text(vm.emailInput), R.string.signup_label_email, EMAIL_MAX_LENGTH);
            case 12: {
                String email = text(vm.emailInput);
                return email.matches(".*\\s.*") ? context.getString(R.string.signup_error_email) : "";
            }
            case 13:
                return text(vm.passwordInput).isEmpty()
                        ? context.getString(R.string.signup_error_required, context.getString(R.string.signup_label_password)) : "";
            default: {
                // 14: the password's length
                int length = text(vm.passwordInput).length();
                return length > 0 && (length < PASSWORD_MIN_LENGTH || length > PASSWORD_MAX_LENGTH)
                        ? context.getString(R.string.signup_error_password_length, PASSWORD_MIN_LENGTH, PASSWORD_MAX_LENGTH) : "";
            }
        }
    }

    private String maxLength(String value, int labelId, int max) {
        return value.length() > max
                ? context.getString(R.string.signup_error_max_length, context.getString(labelId), max) : "";
    }

    private static String text(LiveData<?> data) {
        Object value = data != null ? data.getValue() : null;
        return value != null ? value.toString() : "";
    }
}

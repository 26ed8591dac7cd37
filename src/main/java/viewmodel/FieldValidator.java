/*
 * Each instance checks one sign-up field, reading the value from the view model's live data when
 * get() runs, so the result follows the current input rather than anything captured at
 * construction. The kind fixed by the constructor picks one switch branch. The required, choice
 * and maximum-length branches share helpers that format the field's label string into a message
 * resource. An empty string means the rule passes.
 */
package viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.norvirix.twics.inventorymanager.R;

import app.validation.Source;
import app.viewmodel.EditScreenViewModel;

/**
 * One rule of the sign-up form (app/databinding/SignupForCompanyBinding), chosen by kind; get()
 * gives its message, or "" when the entered value passes. The binding lists the rules of each field
 * in order and shows the first message (PlanUpgradeDialog.firstError).
 *
 * Kinds: user name 10 (required), 13 (length); e-mail 14 (required), 15 (address form), 16 (length);
 * phone 17 (characters), 18 (digit count), 19 (length), all passing when left empty, since a
 * personal account has none; password 20 (required), 0 (minimum length), 1 (maximum length),
 * 2 (half-width letters and digits); confirmation 3 (required), 4 (same as the password),
 * 5 (length); company name 6 (required), 7 (length); industry 8 (chosen), 9 (length); number of
 * employees 11 (chosen), 12 (length).
 */
public final class FieldValidator implements Source {
    /**
     * Limits are compared with String.length(), which counts UTF-16 chars, so a character outside
     * the Basic Multilingual Plane counts as two.
     */
    public static final int NAME_MAX_LENGTH = 50;
    public static final int EMAIL_MAX_LENGTH = 255;
    public static final int PHONE_MAX_LENGTH = 20;
    /**
     * Counts digits only: "03-1234-5678" has 10 digits and passes although it is 12 characters
     * long.
     */
    public static final int PHONE_MIN_DIGITS = 10;
    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final int PASSWORD_MAX_LENGTH = 32;
    public static final int COMPANY_MAX_LENGTH = 100;

    /** Kind of the rule the two-argument constructor makes: the confirmation is required. */
    public static final int KIND_CONFIRM_REQUIRED = 3;

    /**
     * Fixed at construction; get() switches on it each call.
     */
    public final int kind;
    public final Context context;
    public final EditScreenViewModel viewModel;

    public FieldValidator(Context context, EditScreenViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Takes the view model first and always builds the confirmation-required rule.
     */
    public FieldValidator(EditScreenViewModel viewModel, Context context) {
        this(context, viewModel, KIND_CONFIRM_REQUIRED);
    }

    @Override
    public String get() {
        EditScreenViewModel vm = viewModel;
        switch (kind) {
            // A null password passes here and is reported by the required rule (default branch);
            // "abc1234" has 7 chars and fails with a message naming both 8 and 32.
            case 0: {
                String password = vm.passwordText.getValue();
                return password != null && password.length() < PASSWORD_MIN_LENGTH
                        ? context.getString(R.string.signup_error_password_length, PASSWORD_MIN_LENGTH, PASSWORD_MAX_LENGTH)
                        : "";
            }
            // Uses the same range message as kind 0, so a 33-character password shows the same
            // text as a short one.
            case 1: {
                String password = vm.passwordText.getValue();
                return password != null && password.length() > PASSWORD_MAX_LENGTH
                        ? context.getString(R.string.signup_error_password_length, PASSWORD_MIN_LENGTH, PASSWORD_MAX_LENGTH)
                        : "";
            }
            // The * lets an empty password pass, which is left to the required rule; full-width
            // letters and digits fail, since the class is ASCII only.
            case 2: {
                String password = vm.passwordText.getValue();
                return password != null && !password.matches("[0-9A-Za-z]*")
                        ? context.getString(R.string.signup_error_password_chars)
                        : "";
            }
            case 3:
                return required(vm.confirmText.getValue(), R.string.signup_label_confirm);
            // Compared only when the confirmation is non-empty, since an empty one is kind 3's
            // case; the comparison is exact, so "abc1 " does not match "abc1".
            case 4: {
                String confirm = vm.confirmText.getValue();
                return !TextUtils.isEmpty(confirm) && !confirm.equals(vm.passwordText.getValue())
                        ? context.getString(R.string.signup_error_password_mismatch)
                        : "";
            }
            // The confirmation is capped at the password's maximum, 32.
            case 5:
                return maxLength(vm.confirmText.getValue(), R.string.signup_label_confirm, PASSWORD_MAX_LENGTH);
            case 6:
                return required(vm.companyNameText.getValue(), R.string.signup_label_company);
            case 7:
                return maxLength(vm.companyNameText.getValue(), R.string.signup_label_company, COMPANY_MAX_LENGTH);
            // Selection fields use the choice message instead of the required one; the emptiness
            // test is the same.
            case 8:
                return chosen(vm.industryText.getValue(), R.string.signup_label_industry);
            // Industry and employee count share the company name's limit of 100.
            case 9:
                return maxLength(vm.industryText.getValue(), R.string.signup_label_industry, COMPANY_MAX_LENGTH);
            case 10:
                return required(vm.nameText.getValue(), R.string.signup_label_name);
            case 11:
                return chosen(vm.employeesText.getValue(), R.string.signup_label_employees);
            case 12:
                return maxLength(vm.employeesText.getValue(), R.string.signup_label_employees, COMPANY_MAX_LENGTH);
            case 13:
                return maxLength(vm.nameText.getValue(), R.string.signup_label_name, NAME_MAX_LENGTH);
            case 14:
                return required(vm.emailText.getValue(), R.string.signup_label_email);
            // An empty address is left to kind 14 and passes here.
            case 15: {
                String email = vm.emailText.getValue();
                return !TextUtils.isEmpty(email) && !EditScreenViewModel.isEmailAddress(email)
                        ? context.getString(R.string.signup_error_email)
                        : "";
            }
            case 16:
                return maxLength(vm.emailText.getValue(), R.string.signup_label_email, EMAIL_MAX_LENGTH);
            // Trimmed before matching, so surrounding spaces pass, but inner spaces, parentheses
            // or a leading + fail: only digits and hyphens are allowed.
            case 17: {
                String phone = vm.phoneText.getValue();
                return !TextUtils.isEmpty(phone) && !phone.trim().matches("[0-9\\-]+")
                        ? context.getString(R.string.signup_error_phone)
                        : "";
            }
            // Counts digits over the untrimmed text: "090-1234" has 7 digits and fails, while
            // "090-1234-5678" has 11 and passes.
            case 18: {
                String phone = vm.phoneText.getValue();
                if (TextUtils.isEmpty(phone)) {
                    return "";
                }
                int digits = 0;
                for (int i = 0; i < phone.length(); i++) {
                    if (Character.isDigit(phone.charAt(i))) {
                        digits++;
                    }
                }
                return digits < PHONE_MIN_DIGITS ? context.getString(R.string.signup_error_phone) : "";
            }
            // Counts every character, hyphens and spaces included, so "090-1234-5678" is 13 of the
            // 20 allowed.
            case 19:
                return maxLength(vm.phoneText.getValue(), R.string.signup_label_phone, PHONE_MAX_LENGTH);
            // Covers kind 20 and any other unlisted kind, all of which act as the
            // password-required rule.
            default:
                return required(vm.passwordText.getValue(), R.string.signup_label_password);
        }
    }

    /**
     * Whitespace-only input counts as empty here, unlike maxLength, which counts the untrimmed
     * text.
     */
    private String required(String value, int labelId) {
        return value == null || value.trim().isEmpty()
                ? context.getString(R.string.signup_error_required, context.getString(labelId))
                : "";
    }

    /**
     * Same emptiness test as required; only the message differs.
     */
    private String chosen(String value, int labelId) {
        return value == null || value.trim().isEmpty()
                ? context.getString(R.string.signup_error_choice, context.getString(labelId))
                : "";
    }

    /**
     * A null value passes; the message carries both the field label and the limit.
     */
    private String maxLength(String value, int labelId, int max) {
        return value != null && value.length() > max
                ? context.getString(R.string.signup_error_max_length, context.getString(labelId), max)
                : "";
    }
}

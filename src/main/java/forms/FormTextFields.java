package forms;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * The stock form's labelled text field as the compiled form calls it (app/inventory/labels/StockForm: value, change
 * callback, validator, label, the styling slots it leaves at their defaults, test tag): draws FormTextField.
 */
public final class FormTextFields {
    private FormTextFields() {
    }

    public static void formTextField(String value, Function1 onValueChange, Function1 validator, String label,
            Object modifier, Object textStyle, boolean readOnly, boolean isError, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean multiLine,
            int maxLines, int minLines, Object interactionSource, Object shape, Object colors, String testTag,
            Composer composer, int changed, int changed1, int defaults) {
        FormTextFieldKt.FormTextField(value, onValueChange, validator, label, testTag, composer, 0);
    }
}

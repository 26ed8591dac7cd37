/*
 * Checks one form entry against the rule picked by kind and returns a ValidationResult tied to the
 * entry's EditText, with an error text only when the check fails.
 */
package app.rules

import android.content.Context
import app.validation.Entry
import app.validation.ValidationResult
import app.validation.rules.Validator
import com.norvirix.twics.inventorymanager.R

/**
 * Input rules of the form fields; kinds 0 and 3 require a value (blanks alone do not count), kind 4
 * allows no line break.
 */
class InputRule(private val context: Context, private val kind: Int) : Validator {

    /**
     * A kind other than 0, 3 or 4 is accepted by the constructor and throws only here, on the
     * first validation.
     */
    override fun validate(entry: Entry): ValidationResult = when (kind) {
        // Whitespace counts as blank, so "   " fails just as "" does.
        0 -> if (entry.text.isBlank()) {
            ValidationResult(false, entry.editText, context.getString(R.string.editable_field_required))
        } else {
            ValidationResult(true, entry.editText, null)
        }
        3 -> if (entry.text.isBlank()) {
            ValidationResult(false, entry.editText, context.getString(R.string.editable_field_required))
        } else {
            ValidationResult(true, entry.editText, null)
        }
        // A lone carriage return also fails, unlike in NoLineBreakRule: "a\rb" and "a\nb" are both
        // rejected.
        4 -> if (entry.text.contains('\n') || entry.text.contains('\r')) {
            ValidationResult(false, entry.editText, context.getString(R.string.validation_no_line_break))
        } else {
            ValidationResult(true, entry.editText, null)
        }
        else -> throw IllegalStateException("InputRule kind $kind is not handled")
    }
}

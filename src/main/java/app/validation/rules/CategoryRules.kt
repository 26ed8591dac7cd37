/*
 * Checks for the category form: each validator reads the Entry's text and returns a result for
 * that same field, either valid with no message or invalid with a localized message from the
 * context. Validators builds the character and byte limits through TextLimits.
 */
package app.validation.rules

import android.content.Context
import app.rules.TextLimits
import app.validation.Entry
import app.validation.ValidationResult
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Category

/**
 * The value is required (blanks alone do not count).
 */
class InputValidator(private val context: Context?, private val kind: Int) : Validator {

    /**
     * isNotBlank fails input of only whitespace, so "  " counts as empty.
     */
    override fun validate(entry: Entry): ValidationResult =
        if (entry.text.isNotBlank()) {
            ValidationResult(true, entry.editText, null)
        } else {
            // The context is dereferenced only on failure, where it must not be null.
            ValidationResult(false, entry.editText, context!!.getString(R.string.editable_field_required))
        }
}

/**
 * The value must not contain [text].
 */
class TextValidator(private val context: Context?, private val kind: Int) : Validator {
    /**
     * Set before validating to change the forbidden text; with the default, "a,b" fails and "ab"
     * passes.
     */
    var text: String = ","

    override fun validate(entry: Entry): ValidationResult =
        if (!entry.text.contains(text)) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context!!.getString(R.string.validation_contains_text, text))
        }
}

/**
 * No other category may have the name; [category] is the one being edited.
 */
class CategoryValidator(private val context: Context?, private val kind: Int) : Validator {
    var category: Category? = null

    override fun validate(entry: Entry): ValidationResult {
        val name = entry.text
        // Keeping the edited category's current name passes without the lookup; with no category
        // set this is false.
        val same = name == category?.getName()
        return if (same || !Category.exists(context, name)) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context!!.getString(R.string.validation_duplicate_name))
        }
    }
}

/**
 * Length limits of the category name: characters and UTF-8 bytes.
 */
object Validators {
    @JvmStatic
    fun lengthLimit(context: Context?, length: Int): Validator = TextLimits.maxLength(context!!, length)

    @JvmStatic
    fun sizeLimit(context: Context?, bytes: Int): Validator = TextLimits.maxBytes(context!!, bytes)
}

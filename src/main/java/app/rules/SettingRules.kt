package app.rules

import android.content.Context
import app.validation.Entry
import app.validation.ValidationResult
import app.validation.rules.Validator
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Unit

/**
 * Length and size limits of a text field: characters, UTF-8 bytes, or the value of a number.
 */
class TextLimits(private val context: Context, private val kind: Int, private val limit: Long) : Validator {

    override fun validate(entry: Entry): ValidationResult {
        val text = entry.text
        val valid = when (kind) {
            0 -> text.length <= limit
            1 -> text.toByteArray(Charsets.UTF_8).size <= limit
            // An empty or non-numeric text is left to the other rules.
            else -> text.toBigDecimalOrNull()?.let { it <= limit.toBigDecimal() } ?: true
        }
        if (valid) return ValidationResult(true, entry.editText, null)
        val message = when (kind) {
            0 -> context.getString(R.string.validation_max_length, limit)
            1 -> context.getString(R.string.validation_max_bytes, limit)
            else -> context.getString(R.string.validation_max_value, limit)
        }
        return ValidationResult(false, entry.editText, message)
    }

    companion object {
        @JvmStatic
        fun maxLength(context: Context, length: Int): TextLimits = TextLimits(context, 0, length.toLong())

        @JvmStatic
        fun maxBytes(context: Context, bytes: Int): TextLimits = TextLimits(context, 1, bytes.toLong())

        @JvmStatic
        fun maxValue(context: Context, value: Int): TextLimits = TextLimits(context, 2, value.toLong())
    }
}

typealias TextLengthRules = TextLimits

/**
 * The value must not already be one of [choices] (a new choice of a Selectable field).
 */
class ChoiceRule(private val context: Context, private val kind: Int) : Validator {
    var choices: List<String>? = null

    override fun validate(entry: Entry): ValidationResult =
        if (choices?.contains(entry.text) != true) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context.getString(R.string.validation_invalid_choice))
        }
}

/**
 * The value must not contain [separator], which joins the stored values.
 */
class SeparatorRule(private val context: Context, private val kind: Int) : Validator {
    var separator: String = ","

    override fun validate(entry: Entry): ValidationResult =
        if (!entry.text.contains(separator)) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context.getString(R.string.validation_contains_text, separator))
        }
}

/**
 * No other unit may have the name; [unit] is the one being edited.
 */
class DuplicateNameRule(private val context: Context, private val kind: Int) : Validator {
    var unit: Unit? = null

    override fun validate(entry: Entry): ValidationResult {
        val name = entry.text
        val same = name == unit?.getName()
        return if (same || !Unit.exists(context, name)) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context.getString(R.string.validation_duplicate_name))
        }
    }
}

/**
 * The value must differ from the unchanged one; [message] is shown otherwise.
 */
class MessageRule(private val context: Context, private val kind: Int) : Validator {
    var message: String? = null

    override fun validate(entry: Entry): ValidationResult =
        if (entry.text.isNotBlank()) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, message)
        }
}

/**
 * The value must be one line.
 */
class NoLineBreakRule(private val context: Context, private val kind: Int) : Validator {

    override fun validate(entry: Entry): ValidationResult =
        if (!entry.text.contains('\n')) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context.getString(R.string.validation_no_line_break))
        }
}

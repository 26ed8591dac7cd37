package app.validators

import android.content.Context
import app.rules.TextLimits
import app.validation.Entry
import app.validation.ValidationResult
import app.validation.rules.Validator
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute

/**
 * Length limits of the attribute title: characters and UTF-8 bytes.
 */
object LengthValidators {
    @JvmStatic
    fun maxLength(context: Context?, length: Int): Validator = TextLimits.maxLength(context!!, length)

    @JvmStatic
    fun upperLimit(context: Context?, bytes: Int): Validator = TextLimits.maxBytes(context!!, bytes)
}

/**
 * The value must be a whole number.
 */
class NumberValidator(private val context: Context?, private val kind: Int) : Validator {

    override fun validate(entry: Entry): ValidationResult =
        if (entry.text.toIntOrNull() != null) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context!!.getString(R.string.validation_not_number))
        }
}

/**
 * No other attribute may have the title, nor may it be a reserved one; [attribute] is the one
 * being edited.
 */
class DuplicateTitleValidator(private val context: Context?, private val kind: Int) : Validator {
    var attribute: InventoryAttribute? = null

    override fun validate(entry: Entry): ValidationResult {
        val title = entry.text
        val other = InventoryAttribute.getByName(context, title)
        val duplicate = other != null && other.getCommonId() != attribute?.getCommonId()
        return if (!duplicate && !InventoryAttribute.isForbiddenTitle(title)) {
            ValidationResult(true, entry.editText, null)
        } else {
            ValidationResult(false, entry.editText, context!!.getString(R.string.validation_duplicate_name))
        }
    }
}

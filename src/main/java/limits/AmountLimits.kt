package limits

import android.content.Context
import android.widget.Toast
import com.norvirix.twics.inventorymanager.R
import java.math.BigDecimal

/** Largest number of integer digits a stock quantity may have. */
const val MAX_INTEGER_DIGITS = 11

/** Largest number of fraction digits a stock quantity may have. */
const val MAX_FRACTION_DIGITS = 4

/** Whether the amount fits the quantity column: at most 11 integer and 4 fraction digits. */
fun isAmountInRange(amount: BigDecimal): Boolean {
    val plain = amount.stripTrailingZeros()
    val fractionDigits = if (plain.scale() > 0) plain.scale() else 0
    val integerDigits = plain.precision() - plain.scale()
    return integerDigits <= MAX_INTEGER_DIGITS && fractionDigits <= MAX_FRACTION_DIGITS
}

/**
 * Whether a loading amount (or the stock level it leads to) can be applied. When it can't, a
 * message naming the allowed digits is shown, so callers only need to stop.
 */
fun Context.canApplyAmount(amount: BigDecimal): Boolean {
    if (isAmountInRange(amount)) return true
    val message = getString(
        R.string.validation_message_not_in_max_integer_max_fraction,
        MAX_INTEGER_DIGITS,
        MAX_FRACTION_DIGITS,
    )
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    return false
}

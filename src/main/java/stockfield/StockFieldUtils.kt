package stockfield

import android.content.Context
import limits.canApplyAmount
import java.math.BigDecimal

/** Helpers for the built-in stock fields shown and changed on the loading scan screen. */
object StockFieldUtils {
    /**
     * Whether a stock level after loading fits the quantity column (11 integer, 4 fraction
     * digits); shows the validation message when it does not.
     */
    @JvmStatic
    fun isWithinCapacity(context: Context, amount: BigDecimal): Boolean = context.canApplyAmount(amount)

    /**
     * The label of a built-in stock field (place, state, category, ...): the app string named
     * after the field, or the field name itself when the app has no such string.
     */
    @JvmStatic
    fun getLocalizedName(context: Context, fieldName: String): String {
        val id = context.resources.getIdentifier(fieldName, "string", context.packageName)
        return if (id != 0) context.getString(id) else fieldName
    }
}

package formatting

import app.device.AppUtils
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Amounts as shown on slips and purchases, with grouping and no trailing zeros.
 */
object CurrencyFormatter {
    @JvmStatic
    fun format(amount: Double?): String = formatAmount(amount)

    @JvmStatic
    fun formatAmount(amount: Double?): String =
        amount?.let { AppUtils.formatCurrency(BigDecimal.valueOf(it)) } ?: ""

    /** The (empty) result intent the category setting screen hands back its selection in. */
    @JvmStatic
    fun createResultIntent(context: android.content.Context): android.content.Intent = android.content.Intent()

    /** The intent that opens the category setting screen (R8 merged this helper here). */
    @JvmStatic
    fun createIntent(context: android.content.Context): android.content.Intent =
        android.content.Intent(context, com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity::class.java)
}

object NumberUtil {
    @JvmStatic
    fun formatCurrency(value: BigDecimal?): String = value?.let { AppUtils.formatCurrency(it) } ?: ""
}

/**
 * Dates sent to the server for search conditions are ISO 8601 with the device offset.
 */
object DateUtil {
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"

    @JvmStatic
    fun parse(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat(SERVER_PATTERN, Locale.US).format(date)

    /**
     * Reformats a server date ("2024-01-31" or "2024-01-31T10:00:00+09:00") with the given
     * pattern; text that is no date comes back unchanged.
     */
    @JvmStatic
    fun formatDate(text: String, pattern: String): String = text.replateStringDateFormat(pattern)
}

object Formats {
    @JvmStatic
    fun formatNumber(value: BigDecimal?): String = value?.let { AppUtils.formatNumber(it) } ?: ""

    @JvmStatic
    fun parseDecimal(text: String?): BigDecimal? = if (text.isNullOrEmpty()) null else AppUtils.parseDecimal(text)

    @JvmStatic
    fun toDisplayQuantity(value: BigDecimal?): String = formatNumber(value)

    @JvmStatic
    fun formatDate(epochSecond: Long): String = AppUtils.formatDate(epochSecond)

    @JvmStatic
    fun parseEpochSecond(text: String?): Long = if (text.isNullOrEmpty()) -1L else AppUtils.parseEpochSecond(text)
}

fun String.replateStringDateFormat(pattern: String): String {
    val date = DateUtil.parse(this, "yyyy-MM-dd'T'HH:mm:ssXXX")
        ?: DateUtil.parse(this.take(10), "yyyy-MM-dd")
        ?: return this
    return date.toFormattedString(pattern)
}

fun Date.toFormattedString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

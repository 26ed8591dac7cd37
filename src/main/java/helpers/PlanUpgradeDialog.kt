package helpers

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import app.util.formatAttributeName

/** Labels of stock fields as the settings screens show them. */
object PlanUpgradeDialog {
    /**
     * The label of a stock field: the string resource named like the field (title, place, ...),
     * or the field name itself for a user-defined attribute.
     */
    @JvmStatic
    fun getFieldTitle(context: Context, fieldName: String): String = formatAttributeName(context, fieldName)

    /** The same label, as the image recognition screen asks for it. */
    @JvmStatic
    fun getFieldLabel(context: Context, fieldName: String): String = getFieldTitle(context, fieldName)

    /**
     * The name a stock row shows for a display field: the attribute name for a user attribute
     * ("_color" gives "color", the key its value is stored under), else the field's label.
     */
    @JvmStatic
    fun displayName(context: Context?, key: String): String = when {
        key.startsWith("_") -> key.substring(1)
        context != null -> getFieldTitle(context, key)
        else -> key
    }

    /**
     * One field value as a stock row shows it after the field name: ": value", the value in bold.
     * A stock's later categories take [prefix] " " after the "," that joins them (StockDetailViewModel),
     * giving "Category: Valves, Brass parts".
     */
    @JvmStatic
    @JvmOverloads
    fun styleValue(value: CharSequence?, prefix: String = ": "): CharSequence {
        val text = value ?: ""
        val builder = SpannableStringBuilder(prefix)
        val start = builder.length
        builder.append(text)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * [text] with every occurrence of each of [tags] (the search words, ignoring case) marked with a
     * highlight background; null tags leave the text plain, null text gives "".
     */
    @JvmStatic
    fun highlight(context: Context?, text: String?, tags: List<String>?): CharSequence {
        val plain = text ?: ""
        if (tags.isNullOrEmpty() || plain.isEmpty()) return plain
        val spannable = SpannableString(plain)
        for (tag in tags) {
            if (tag.isEmpty()) continue
            var index = plain.indexOf(tag, ignoreCase = true)
            while (index >= 0) {
                spannable.setSpan(BackgroundColorSpan(HIGHLIGHT_COLOR), index, index + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = plain.indexOf(tag, index + tag.length, ignoreCase = true)
            }
        }
        return spannable
    }

    /** The background of a matched search word (light yellow). */
    private const val HIGHLIGHT_COLOR = 0xFFFFF176.toInt()

    /** [getFieldTitle] under the name the stock detail and edit lists use. */
    @JvmStatic
    fun labelFor(context: Context, fieldName: String): String = getFieldTitle(context, fieldName)

    /** The max-length message when [text] is longer than [maxLength] characters, else "" (the galvidor memo check). */
    @JvmStatic
    fun maxLengthError(context: Context, text: String?, maxLength: Int): String =
        app.common.PlanUpgradeDialog.checkLength(context, text, maxLength)

    /**
     * The messages of [checks] (each gives "" when its field is valid) joined one per line; ""
     * when every check passes.
     */
    @JvmStatic
    fun joinErrors(checks: List<app.validation.Source>): String =
        checks.map { it.get() ?: "" }.filter { it.isNotEmpty() }.joinToString("\n")
}

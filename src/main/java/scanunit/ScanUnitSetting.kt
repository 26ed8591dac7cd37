package scanunit

import android.content.Context
import preferences.AppPreferences

/**
 * The default unit of the loading/unloading scan (SP_KEY_LOADING_SCAN_DEFAULT_UNIT,
 * SP_KEY_UNLOADING_SCAN_DEFAULT_UNIT): BASIC is the stock's own unit, SUMMARY its conversion
 * unit.
 */
object ScanUnitSetting {
    const val BASIC = 1
    const val SUMMARY = 2

    /** The setting's number: 2 for "SUMMARY", 1 for "BASIC" and for anything else stored. */
    @JvmStatic
    fun toInt(value: String?): Int = if (value == "SUMMARY") SUMMARY else BASIC
}

/** The default of a string setting, held as the string resource [defaultRes]. */
fun AppPreferences.getStringDefault(context: Context, key: String, defaultRes: Int): String =
    context.getString(defaultRes)

package settings

import android.content.Context
import preferences.AppPreferences

/** Preference holding whether the loading stock list starts in bulk mode. */
const val SP_KEY_LOADING_BULK_MODE = "SP_KEY_LOADING_BULK_MODE"

/** Whether the loading stock list starts in bulk mode (off unless stored). */
fun Context.isBulkModeEnabled(): Boolean =
    AppPreferences.getPreferences(this).getBoolean(SP_KEY_LOADING_BULK_MODE, false)

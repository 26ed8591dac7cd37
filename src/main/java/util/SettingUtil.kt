package util

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import preferences.AppPreferences

/**
 * Settings read by list screens: the place the stocktake works in, and toolbar menu wiring.
 */
object SettingUtil {

    /** The place last chosen for stocktaking (the stored place filter), or null when none is set. */
    @JvmStatic
    fun getCurrentPlace(context: Context): String? {
        val place = AppPreferences.prefs(context).getString("SP_KEY_LAST_STOCKTAKE_PLACE_SEARCH_QUERY", "")
        return if (place.isNullOrEmpty()) null else place
    }

    /** Hands toolbar menu clicks to [handler]; it returns whether it handled the item. */
    @JvmStatic
    fun setMenuItemClickListener(toolbar: Toolbar, handler: (MenuItem) -> Boolean) {
        toolbar.setOnMenuItemClickListener { item -> handler(item) }
    }
}

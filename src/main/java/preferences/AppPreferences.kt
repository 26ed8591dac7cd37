package preferences

import android.content.Context
import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.AppConfig

/**
 * The settings of the signed-in user (one preferences file a user, so that users sharing a
 * device keep their own settings) and the click helpers that the screens bind with.
 */
object AppPreferences {

    private const val SETTINGS_FILE_NAME_PREFIX = "SHAREDPREFERENCES_FILE_NAME_FOR_SETTINGS"

    /** The settings file of the signed-in user; the shared one when nobody is signed in. */
    @JvmStatic
    fun getSharedPreferencesName(context: Context): String {
        AppConfig.ensureLoaded(context)
        val userId = AppConfig.INSTANCE.userId
        return if (userId.isNullOrEmpty()) SETTINGS_FILE_NAME_PREFIX else SETTINGS_FILE_NAME_PREFIX + "_" + userId
    }

    @JvmStatic
    fun getSharedPreferenceFileName(context: Context): String = getSharedPreferencesName(context)

    @JvmStatic
    fun getSettings(context: Context): String = getSharedPreferencesName(context)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(getSharedPreferencesName(context), Context.MODE_PRIVATE)

    @JvmStatic
    fun getUiPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun sharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun get(context: Context): SharedPreferences = getPreferences(context)

    // ---- clicks ----

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickAction(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun attachClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun attachClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickListenerSafe(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setViewListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickHandler(view: View, action: (View) -> Unit) = setOnClick(view, action)

    /** The navigation icon of the toolbar. */
    @JvmStatic
    fun setOnToolbarClick(toolbar: Toolbar, action: (View) -> Unit) {
        toolbar.setNavigationOnClickListener { action(it) }
    }

    @JvmStatic
    fun setToolbarListener(toolbar: Toolbar, action: (View) -> Unit) = setOnToolbarClick(toolbar, action)

    @JvmStatic
    fun setupToolbar(toolbar: Toolbar, action: (View) -> Unit) = setOnToolbarClick(toolbar, action)

    /** The menu items of the toolbar; each tap counts as handled. */
    @JvmStatic
    fun setOnMenuItemClickListener(toolbar: Toolbar, action: (MenuItem) -> Unit) {
        toolbar.setOnMenuItemClickListener {
            action(it)
            true
        }
    }

    @JvmStatic
    fun setupToolbarMenu(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    @JvmStatic
    fun setOnMenuItemClick(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    @JvmStatic
    fun setMenuListener(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    @JvmStatic
    fun setMenuClickListener(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)

    @JvmStatic
    fun setToolbarMenuListener(toolbar: Toolbar, action: (MenuItem) -> Unit) = setOnMenuItemClickListener(toolbar, action)
}

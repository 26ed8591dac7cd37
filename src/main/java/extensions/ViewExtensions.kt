package extensions

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import preferences.AppPreferences

/**
 * Click handling through the app's shared click helper.
 */
fun View.setOnClickAction(action: (View) -> Unit) {
    AppPreferences.setOnClickAction(this, action)
}

/**
 * Runs action for a tapped toolbar menu item and reports the tap as handled.
 */
fun Toolbar.setOnMenuClickAction(action: (MenuItem) -> Unit) {
    setOnMenuItemClickListener { item ->
        action(item)
        true
    }
}

/**
 * Hands the window insets reaching this view to block, which returns the insets to pass on.
 */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets) }
    ViewCompat.requestApplyInsets(this)
}

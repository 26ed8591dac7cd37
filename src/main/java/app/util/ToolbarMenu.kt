package app.util

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Hands each menu item click of this toolbar to [action]; the click always counts as handled.
 */
fun Toolbar.trackEvent(action: (MenuItem) -> Any?) {
    setOnMenuItemClickListener { item ->
        action(item)
        true
    }
}

package app.extensions

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Runs action for every menu item tapped on the toolbar and reports the tap as handled.
 */
fun Toolbar.setOnMenuItemClick(action: (MenuItem) -> Any?) {
    setOnMenuItemClickListener { item ->
        action(item)
        true
    }
}

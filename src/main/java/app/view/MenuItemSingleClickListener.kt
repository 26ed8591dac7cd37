package app.view

import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar

private const val MENU_SINGLE_CLICK_INTERVAL_MILLIS = 600L

/**
 * Routes the toolbar's menu item clicks to [action], ignoring taps that follow the last handled
 * one within a short interval (as setOnSingleClickListener does for views). A click counts as
 * handled either way, so the toolbar does not pass it on.
 */
fun Toolbar.setOnMenuItemSingleClickListener(action: (MenuItem) -> Any?) {
    var lastClickTime = 0L
    setOnMenuItemClickListener { item ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= MENU_SINGLE_CLICK_INTERVAL_MILLIS) {
            lastClickTime = now
            action(item)
        }
        true
    }
}

/**
 * setOnSingleClickListener for listeners written as Java Function1 (their result is ignored).
 */
@JvmName("setOnSingleClickFunction")
fun View.setOnSingleClickListener(action: Function1<View, Any?>) {
    setOnSingleClickListener { view: View -> action.invoke(view); Unit }
}

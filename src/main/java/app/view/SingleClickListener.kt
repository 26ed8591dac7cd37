package app.view

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MILLIS = 600L

/**
 * Sets a click listener that ignores taps following the last handled one within a short interval,
 * so a double tap does not run the action twice.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL_MILLIS) {
            lastClickTime = now
            action(view)
        }
    }
}

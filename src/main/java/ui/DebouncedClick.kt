package ui

import android.os.SystemClock
import android.view.View

private const val DEBOUNCE_MILLIS = 500L

fun View.setDebouncedOnClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            action(view)
        }
    }
}

package extension

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Scale of a view while it is pressed. */
private const val PRESSED_SCALE = 0.95f
private const val PRESS_ANIMATION_MS = 100L

/**
 * Makes the view shrink a little while pressed and spring back on release; a release inside the
 * view (a tap) runs [action], a release outside or a cancel runs nothing. A disabled view ignores
 * touches.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouchAnimateListener(action: (View) -> Unit) {
    isClickable = true
    setOnClickListener { action(it) }
    setOnTouchListener { view, event ->
        if (!view.isEnabled) return@setOnTouchListener false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(PRESS_ANIMATION_MS).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_ANIMATION_MS).start()
        }
        // The click itself is left to the view, so performClick and accessibility still work.
        false
    }
}

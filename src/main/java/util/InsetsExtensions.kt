package util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view's top by the status bar inset and hands the top and bottom system bar insets to
 * block, so the caller can pad the content below it.
 */
fun View.applyInsetsAsPadding(block: (top: Int, bottom: Int) -> Unit) {
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, initialTop + bars.top, view.paddingRight, view.paddingBottom)
        block(bars.top, bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

package app.view

import android.view.View

/**
 * Hands this view's clicks to listener, ignoring a repeat tap within the single-click interval
 * (see setOnSingleClickListener).
 */
fun View.setOnClickHandler(listener: View.OnClickListener) {
    setOnSingleClickListener { listener.onClick(it) }
}

/*
 * Lambda form for setting a DebouncedClickListener on a view.
 */
package ui

import android.view.View
import ui.view.effects.DebouncedClickListener

fun View.setDebouncedOnClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener { action(it) })
}

/*
 * Lets callers set app.view's single-click listener with a lambda whose result is ignored.
 */
package util

import android.view.View
import app.view.setOnSingleClickListener as setSingleClick

fun setOnSingleClickListener(view: View, action: (View) -> Any?) {
    view.setSingleClick { action(it) }
}

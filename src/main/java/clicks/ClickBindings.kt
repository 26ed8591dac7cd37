package clicks

import android.view.View
import app.view.setOnSingleClickListener

/**
 * Binds [action] to the view's clicks, ignoring a second tap right after the first (the same
 * single-click rule as setOnSingleClickListener).
 */
fun View.bindClick(action: (View) -> Unit) = setOnSingleClickListener(action)

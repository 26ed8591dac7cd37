package clicks

import android.view.View
import app.view.setOnSingleClickListener

/**
 * Binds [action] to the view's clicks, ignoring a second tap right after the first (the same
 * single-click rule as setOnSingleClickListener).
 */
fun View.bindClick(action: (View) -> Unit) = setOnSingleClickListener(action)

/** [bindClick] for decompiled click handlers typed as a plain Function1 (their result is ignored). */
@JvmName("bindClickAny")
fun View.bindClick(action: (View) -> Any?) = setOnSingleClickListener { action(it) }

package app.views

import android.view.View

/**
 * Hands each click on the view to action, a merged callback that takes the clicked view.
 */
@Suppress("UNCHECKED_CAST")
fun View.bindClick(action: Function1<*, *>) {
    setOnClickListener { view -> (action as (View) -> Any?).invoke(view) }
}

/*
 * Hands the stored velocity to the holder's nested-scroll dispatcher as a pre-fling event, before
 * the view itself flings.
 */
package ui.viewinterop

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

class ViewHolderDispatchCoroutine(val holder: AndroidViewHolder, val velocity: Velocity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.dispatcher.dispatchPreFling(velocity)
    }
}

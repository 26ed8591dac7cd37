/*
 * Reports the end of a fling to the holder's nested-scroll dispatcher, putting the whole stored
 * velocity either in the consumed argument or in the available one.
 */
package ui.viewinterop

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

class ViewHolderFadeCoroutine(val boolean: Boolean, val animatedAlpha: AndroidViewHolder, val maxAlpha: Velocity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag tells whether the view already consumed the velocity.
        if (!boolean) {
            // Nothing consumed here, so the full velocity is offered to parents as available.
            animatedAlpha.dispatcher.dispatchPostFling(Velocity.Zero, maxAlpha)
        } else {
            animatedAlpha.dispatcher.dispatchPostFling(maxAlpha, Velocity.Zero)
        }
    }
}

/*
 * Polls once per frame and calls the layout's j() only when the location written from k0 into the
 * z0 array differs from the values the array held before.
 */
package app.popup.compose

import androidx.compose.ui.window.PopupLayout
import app.misc.FrameContextElement
import app.runtime.ComposeUtils
import app.util.ContextChecks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.PopupPositionTracker(layout: PopupLayout) {
    // Re-check the anchor's position on screen every frame and update the popup when it moved.
    while (isActive) {
        ContextChecks.failIfNotNull(coroutineContext[FrameContextElement.Key])
        ComposeUtils.frameClock(coroutineContext).awaitFrame(PopupStateAction.ON_UPDATE)
        val position = layout.z0
        val oldX = position[0]
        val oldY = position[1]

        // getLocationOnScreen overwrites the same array, so the new coordinates become the
        // baseline for the next frame.
        layout.k0.getLocationOnScreen(position)
        if (oldX != position[0] || oldY != position[1]) {
            layout.j()
        }
    }
}

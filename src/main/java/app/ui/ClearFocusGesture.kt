package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The pointer handler of the stocktake screen body (app/ui/StocktakeScreenLambda kind 0 hands it to
 * Modifier.pointerInput with the captured focus manager): a tap that lands outside the fields clears
 * the focus, which closes the software keyboard. The trailing Continuation keeps the compiled
 * lambda's constructor shape (callers pass null).
 */
class ClearFocusGesture(
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}

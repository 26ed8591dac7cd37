package app.sync3

import app.sync3.P_2
import app.sync3.c0_2
import app.sync3.p0

internal suspend fun showCursorTask(
    cursorNavigator: g0.c_2,
    coordinateTransformer: v1.y_2,
    state: P_2,
    textLayoutResultProxy: p0,
    skuIdCache: v1.s_2
) {
    val fieldState = state.a
    val layout = textLayoutResultProxy.a
    val offset = skuIdCache.b(p1.G_2.d(coordinateTransformer.b))
    // An offset inside the text takes its own rect; one at or past the end falls back to the last
    // character's rect.
    val rect = if (offset < layout.a.a.W.length) {
        layout.b(offset)
    } else if (offset != 0) {
        layout.b(offset - 1)
    } else {
        // No text: a rect 1 wide with the height taken from the low 32 bits of the computed size
        val size = c0_2.b(fieldState.b, fieldState.g, fieldState.h)
        O0.d_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
    }
    cursorNavigator.a(rect)
}

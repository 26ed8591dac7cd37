package app.popup.compose

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.graphics.layer.ViewLayer

/**
 * Kind selects the outline. Unknown kinds behave like 0.
 */
class LayerOutlineProvider(private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            // Transparent rectangle covering the whole view.
            0 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }

            // Copy the layer's outline, if it has one.
            1 -> {
                // Any other view, or a null d0, leaves the outline unchanged.
                if (view is ViewLayer) {
                    view.d0?.let { outline.set(it) }
                }
            }

            2 -> {
                // Copy the outline resolved for the platform layer.
                val providedOutline = (view as androidx.compose.ui.platform.ViewLayer).d0.b()!!
                outline.set(providedOutline)
            }

            else -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
        }
    }
}

/*
 * Looks up the position of value among the anchors. It then passes the state's current float
 * offset, that position, the stored velocity, the state's animation spec and a callback to
 * Y.e_2.b.
 */
package app.dorrilia

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import app.databinding.DialogContentsBinding
import kotlin.jvm.internal.Ref

class SliderValueUpdater(val state: DialogContentsBinding, val velocity: Float) {
    suspend fun applyUpdate(scope: AnchorScope, anchors: Anchors, value: Any?) {
        val targetValue = anchors.positionOf(value)

        // A NaN target returns early and leaves the offset untouched.
        if (targetValue.isNaN()) {
            return
        }

        // Seeded with the start offset and handed to the callback built below.
        val previous = Ref.FloatRef()
        val floatState = this.state.offsetState as ParcelableSnapshotMutableFloatState

        // An unset offset starts the animation from zero
        val start = if (floatState.floatValue.isNaN()) 0f else floatState.floatValue
        previous.element = start
        val onAnimate = F1.k_2(9, scope, previous)
        val k = this.state.animationSpec as Y.k_2

        Y.e_2.b(start, targetValue, this.velocity, k, onAnimate)
    }
}

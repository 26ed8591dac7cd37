/*
 * Hands each Anchors value to the combiner, together with the state's drag scope cast to
 * AnchorScope.
 */
package app.dorrilia

import app.databinding.DialogContentsBinding

class FlowSourceCollector(val state: DialogContentsBinding, val combiner: FlowCombiner) {
    suspend fun collect(anchors: Anchors) {
        combiner.execute(state.dragScope as AnchorScope, anchors)
    }
}

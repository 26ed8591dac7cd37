/*
 * Splits a pair into anchors and a target value, then passes both to the updater with the state's
 * drag scope.
 */
package app.dorrilia

import app.databinding.DialogContentsBinding

class FlowValueCollector(val updater: SliderValueUpdater, val state: DialogContentsBinding) {
    suspend fun collect(pair: Pair<*, *>) {
        this.updater.applyUpdate(this.state.dragScope as AnchorScope, pair.first as Anchors, pair.second)
    }
}

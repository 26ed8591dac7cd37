/*
 * Stores target as the dialog state's drag target, then passes ResultsLambda(state, 1) and a
 * FlowValueCollector's collect to c_2.a.
 */
package app.dorrilia

import app.databinding.DialogContentsBinding

class FlowRestartCollector(val state: DialogContentsBinding, val target: Any?, val updater: SliderValueUpdater) {
    suspend fun collect() {
        this.state.setDragTarget(target)
        val flow = ResultsLambda(this.state, 1)
        val flowCollector = FlowValueCollector(this.updater, this.state)
        androidx.compose.material3.internal.c_2.a(flow, flowCollector::collect)
    }
}

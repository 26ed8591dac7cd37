/*
 * Passes ResultsLambda(state, 0) and a FlowSourceCollector's collect to c_2.a, which links the
 * dialog state to the combiner.
 */
package app.dorrilia

import app.databinding.DialogContentsBinding

class FlowStateCollector(val state: DialogContentsBinding, val combiner: FlowCombiner) {
    suspend fun collect() {
        val flow0 = ResultsLambda(this.state, 0)
        val sourceCollector = FlowSourceCollector(this.state, this.combiner)
        androidx.compose.material3.internal.c_2.a(flow0, sourceCollector::collect)
    }
}

/*
 * Builds one flow per repository item that matches the search spec, each wrapping a match block
 * for that item. It then merges those flows and collects the merged stream into a stock collector,
 * which is given the helper listener and the same spec.
 */
package app.coroutines

import app.batch.BatchPayload
import app.dispatch.SearchSpec
import app.stocktake.flow.StockCollector
import app.matching.MatchBlock
import app.context.EmptyContext
import app.flow.BlockFlow
import app.flow.Flow
import app.flow.FlowCollector
import app.flow.MergedFlow

class ProviderFlowCollector(
    private val repository: BatchPayload,
    private val spec: SearchSpec,
    private val helper: ScanResultListener,
) {

    suspend fun collect() {
        val providers = (repository.items.filter { it.matches(spec) }
            .map { BlockFlow(MatchBlock(it, null), EmptyContext.INSTANCE, -2, 1) }.toMutableList())
        val flows = providers.toTypedArray<Flow>()
        FlowCollector.wrap(MergedFlow(flows, 2))
            .collect(StockCollector(9, helper, this.spec))
    }
}

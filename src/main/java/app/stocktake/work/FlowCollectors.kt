/*
 * Both reuse the receiver as a suspend action taking one value; no type check happens until it
 * runs.
 */
package app.stocktake.work

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.asFlowCollector(): FlowCollector<Any?> =
    FlowCollector { value -> (this as suspend (Any?) -> Unit).invoke(value) }

@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.asSuspendAction(): suspend (Any?) -> Unit = this as suspend (Any?) -> Unit

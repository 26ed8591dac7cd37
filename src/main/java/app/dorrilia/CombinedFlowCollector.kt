/*
 * Builds a cold flow from valueProvider via B0_2 and collects it with the collector b_2 makes from
 * a new reference cell, the caller's scope and onValue.
 */
package app.dorrilia

import androidx.compose.material3.internal.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import v0.B0_2

class CombinedFlowCollector(val valueProvider: Function0<Any?>, val onValue: Function2<Any?, Any?, Any?>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(scope: CoroutineScope) {
        // A new cell is made on each collect call, so separate collections never share it.
        val ref = Ref.ObjectRef<Any?>()

        val values = flow(B0_2(this.valueProvider, null) as suspend FlowCollector<Any?>.() -> Unit)

        val flowCollector = b_2(ref, scope, this.onValue)

        // Suspends until the flow stops emitting.
        values.collect(flowCollector)
    }
}

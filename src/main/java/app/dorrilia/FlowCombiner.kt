/*
 * Runs one of two suspend actions chosen by the private kind tag. The ConnectionState constructor
 * sets kind 0, which calls block with the source's binder cast to ModelBinder. The no-argument
 * constructor sets kind 1, which picks a Status from an array and emits it to a FlowCollector.
 */
package app.dorrilia

import app.dispatch6.ConnectionState
import app.coroutines.Status
import app.coroutines.StatusDefaults
import kotlinx.coroutines.flow.FlowCollector

class FlowCombiner private constructor(
    private val kind: Int,
    private val source: ConnectionState?,
    private val block: (suspend (ModelBinder) -> Any?)?
) {
    constructor(source: ConnectionState, block: suspend (ModelBinder) -> Any?) : this(0, source, block)

    constructor() : this(1, null, null)

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(flowCollector: Any?, any: Any?) {
        // Kind 0 ignores both arguments. Kind 1 needs flowCollector to be a FlowCollector and any
        // to be an Array<Status?>, or the casts throw.
        when (kind) {
            0 -> {
                val modelBinder = source!!.binder as ModelBinder
                block!!(modelBinder)
            }
            else -> {
                val collector = flowCollector as FlowCollector<Any?>
                // Emits the first status that differs from the default one
                val value = (any as Array<Status?>)
                    .firstOrNull { it != StatusDefaults.NONE }
                    ?: StatusDefaults.NONE
                // For [NONE, x] this emits x. A leading null also differs from NONE, so
                // firstOrNull returns it and the elvis turns it into NONE.
                collector.emit(value)
            }
        }
    }
}

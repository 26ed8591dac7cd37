/*
 * Supplies one suspend callback whose behaviour is chosen by `mode`. Modes 0 to 6 treat `first` as
 * a `FlowCollector` and emit a fixed value into it. Modes 1 to 5 also call `CatchHooks.onCatch()`
 * before emitting. Any other mode returns a `Pair` built by casting its two arguments.
 */
package app.stocktake.flow

import base.CatchHooks
import com.norvirix.twics.inventorymanager.model.Stocktake
import kotlinx.coroutines.flow.FlowCollector
import state.FlagState

/**
 * Suspend callbacks for flows: modes 0 to 6 handle a caught error by emitting a fallback value,
 * any other mode pairs a stocktake with a count.
 */
class StocktakeSuspendLambda(val mode: Int) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            // Mode 0 emits `FlagState(true)` rather than `false`, and it does not call
            // `CatchHooks.onCatch()`.
            0 -> (first as FlowCollector<Any?>).emit(FlagState(true))
            1 -> {
                CatchHooks.onCatch()
                (first as FlowCollector<Any?>).emit(LinkedHashMap<Any?, Any?>())
            }
            2 -> {
                CatchHooks.onCatch()
                (first as FlowCollector<Any?>).emit(false)
            }
            3 -> {
                CatchHooks.onCatch()
                (first as FlowCollector<Any?>).emit(false)
            }
            4 -> {
                CatchHooks.onCatch()
                (first as FlowCollector<Any?>).emit(false)
            }
            5 -> {
                CatchHooks.onCatch()
                (first as FlowCollector<Any?>).emit(false)
            }
            // Mode 6 emits the same `false` as modes 2 to 5 but skips `CatchHooks.onCatch()`.
            6 -> (first as FlowCollector<Any?>).emit(false)
            else -> return Pair(first as Stocktake, second as Int)
        }
        // Every emitting branch falls through to here, so only the `else` branch returns a
        // non-`Unit` value. A wrong argument type there throws `ClassCastException`.
        return Unit
    }
}

package app.barcode.overlay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private fun asLaunchBlock(block: suspend CoroutineScope.() -> Unit) =
    block as (CoroutineScope, Continuation<Unit>) -> Any?

/**
 * What BarcodeTrackingGraphic launches for a code found in the scan area: the code goes to the
 * screen's barcodeText flow. The third argument is the completion slot of the compiled lambda.
 */
class PagingCallbackHolder(
    graphic: BarcodeTrackingGraphic,
    value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? by asLaunchBlock({ graphic.barcodeText.emit(value) })

/** What BarcodeTouchListener launches for a tapped code: the code goes to the screen's barcodeText flow. */
class TouchCallbackHolder(
    graphic: BarcodeOverlayGraphic,
    value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? by asLaunchBlock({ graphic.barcodeText.emit(value) })

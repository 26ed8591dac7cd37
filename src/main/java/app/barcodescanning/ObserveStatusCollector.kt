package app.barcodescanning

/**
 * Collector of the codes the camera analyzer detects: each is signalled (sound, vibration as set)
 * and handed on, to a host that only wants the text, else to the fragment's lookup, which also
 * asks the server for variants when the fragment detects variants.
 */
class ObserveStatusCoroutine(private val fragment: BarcodeScanningFragment) :
    kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.scanSettings?.alert()
        val simple = fragment.simpleListener
        if (simple != null) {
            simple.accept(value)
        } else {
            fragment.onBarcodeDetected(value, fragment.detectInventoryVariant)
        }
    }
}

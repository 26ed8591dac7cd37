package app.barcodescanning

/**
 * Collector of the view model's scanResults: each (code, variants) pair from the remote lookup of
 * a code no stock has. No variant: the code is handled as not found (without searching again);
 * one: the host gets that variant; several: the variant selection screen opens for the code and
 * its choice comes back through the fragment's resultLauncher.
 */
class CollectResultsCoroutine(private val fragment: BarcodeScanningFragment) :
    kotlinx.coroutines.flow.FlowCollector<Pair<String, Any?>> {
    override suspend fun emit(value: Pair<String, Any?>) {
        val code = value.first
        val variants = value.second as? List<*> ?: return
        when (variants.size) {
            0 -> fragment.onBarcodeDetected(code, false)
            1 -> fragment.listener?.onVariantScanned(
                variants[0] as com.norvirix.twics.inventorymanager.data.entity.InventoryVariant, code)
            else -> fragment.resultLauncher.launch(
                android.content.Intent(fragment.requireContext(),
                    com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity::class.java)
                    .putExtra("EXTRA_CODE", code)
            )
        }
    }
}

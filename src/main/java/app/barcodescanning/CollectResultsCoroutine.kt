/*
 * Collects the view model's scanning results for the fragment, pausing barcode analysis after a
 * registered stock and going back or confirming on exit.
 */
package app.barcodescanning

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.BarcodeScanningViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectResults(fragment: BarcodeScanningFragment) = fragment.viewModel?.resultsFlow?.collectLatest {
    when (it) {
        is BarcodeScanningViewModel.BarcodeScanningResult.StockRegistered -> {
            fragment.isProcessingPaused.onNotTrue {
                fragment.barcodeAnalyzer?.pauseProcessing()
            }
        }
        is BarcodeScanningViewModel.BarcodeScanningResult.Exit -> {
            // Only a standalone screen goes back here; the listener gets the exit result in both
            // cases.
            if (!fragment.isEmbedded) fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            fragment.listener?.onConfirm?.invoke(it)
        }
    }
}

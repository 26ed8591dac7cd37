package app.barcodescanning

import app.stocktake.flow.StatusLambda

// the second argument selects the collector's handler
suspend fun observeStatus(fragment: BarcodeScanningFragment) = fragment.viewModel?.statusFlow?.collect(StatusLambda(fragment, 4))

package app.quantity

import app.barcodescanning.ScanResultCallbacks

/**
 * What a host of BarcodeInputDialog implements: it receives the results of the typed or
 * hardware-keyboard scans (see ScanResultCallbacks).
 */
interface ScanResultCallback : ScanResultCallbacks

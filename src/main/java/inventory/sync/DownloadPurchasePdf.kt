/*
 * Downloads the purchase-order PDF for one PurchasePdf row as a flow that emits the whole response
 * body as bytes, once. If the request or the read fails, the flow emits nothing and completes.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import api.ApiClient
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.PurchasePdf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun downloadPurchasePdf(row: PurchasePdf): Flow<ByteArray> = flow {
    try {
        // The row's fields go positionally with a fixed third argument, so their order must match
        // the API method's parameters.
        val bytes = ApiClient.create("")
            .downloadPurchaseOrderFile(
                row.purchaseId,
                row.attributeName,
                "\u00a5",
                row.customerNamePostfix,
                row.title,
                row.purchaseEtc,
                row.number,
                row.tax
            )
            .bytes()
        emit(bytes)
    } catch (e: Exception) {
        // The failure is logged and reported, then swallowed rather than rethrown.
        InventoryManagerApplication.instance.logWarning("発注書PDFダウンロード", e.message)
        ErrorReporter.report()
    }
}

/*
 * Reads the stored filter for variantId through the host's DAO and emits it, possibly null.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import variant.InputHost
import kotlinx.coroutines.flow.FlowCollector

class VariantFilterLoadJob(
    val App13ViewModel: InputHost,
    val variantId: Long
) {
    suspend fun collect(collector: FlowCollector<InventoryMasterVariantFilter?>) {
        val result = try {
            // Yields null if the DAO is null or the lookup returns null.
            App13ViewModel.inventoryMasterVariantFilterDao?.findByInventoryMasterId(variantId)
        } catch (e: Throwable) {
            ErrorReporter.report()
            // Failures are reported and become a null emission instead of being rethrown.
            null
        }
        collector.emit(result)
    }
}

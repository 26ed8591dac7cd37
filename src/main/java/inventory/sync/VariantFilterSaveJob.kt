/*
 * Inserts the given filter through the host's DAO and emits whether that finished without an
 * exception.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import variant.InputHost
import kotlinx.coroutines.flow.FlowCollector

class VariantFilterSaveJob(
    val App13ViewModel: InputHost,
    val inventoryMasterVariantFilter: InventoryMasterVariantFilter
) {
    // Emits true whenever no exception occurred, also when the DAO is unavailable.
    suspend fun collect(collector: FlowCollector<Boolean>) {
        val result = try {
            if (App13ViewModel.inventoryMasterVariantFilterDao != null) {
                // The ?. call skips insertOne if the DAO reads as null here, even though the check
                // above passed.
                App13ViewModel.inventoryMasterVariantFilterDao?.insertOne(inventoryMasterVariantFilter)
            }
            true
        } catch (e: Throwable) {
            ErrorReporter.report()
            // A throwing insert is reported and emits false rather than propagating.
            false
        }
        collector.emit(result)
    }
}

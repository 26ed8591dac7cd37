package variant

import android.content.Context
import app.inventory.dao.InventoryMasterVariantFilterDao
import app.utils.SyncScheduler
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.model.Stock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Access to the stored variant filters of the inventory masters; the DAO is null while no
 * database is open.
 */
class InputHost(val context: Context) {

    val filterDao: Lazy<InventoryMasterVariantFilterDao?> = lazy {
        SyncScheduler.getDatabase(context)?.getInventoryMasterVariantFilterDao()
    }

    val inventoryMasterVariantFilterDao: InventoryMasterVariantFilterDao?
        get() = filterDao.value

    /**
     * Reads the filter stored for the stock's inventory master, off the main thread.
     */
    suspend fun loadVariants(stock: Stock): InventoryMasterVariantFilter? = withContext(Dispatchers.IO) {
        inventoryMasterVariantFilterDao?.findByInventoryMasterId(stock.inventoryMasterId)
    }
}

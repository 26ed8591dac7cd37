package app.data

import android.content.Context
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stock attribute definitions of the local database, the list a stock row keeps to tell
 * which attribute values are pairs (Link attributes: display text and URL).
 */
class ItemListLoader(private val context: Context) {

    /** All attribute definitions, hidden ones included, read off the main thread. */
    suspend fun load(): List<InventoryAttribute> = withContext(Dispatchers.IO) {
        InventoryAttribute.getAll(context)
    }
}

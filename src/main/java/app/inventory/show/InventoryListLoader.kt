/*
 * Loads the repository's link attributes and stores them as the view model's fieldNames.
 */
package app.inventory.show

import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel

internal class InventoryListLoader(private val model: InventoryShowViewModel) {
    suspend fun run() {
        model.fieldNames = model.repository.loadLinkAttributes()
    }
}

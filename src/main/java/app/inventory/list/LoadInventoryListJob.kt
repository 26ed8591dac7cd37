package app.inventory.list

import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel

/**
 * Loads the inventory list from the repository and stores it in [items].
 */
suspend fun InventoryListViewModel.loadInventoryList() {
    // The repository call is observeLinkAttributes, and its result goes into items as returned.
    val result = repository.observeLinkAttributes()
    items = result
}

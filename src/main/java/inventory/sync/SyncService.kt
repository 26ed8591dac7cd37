package inventory.sync

import app.inventory.dao.InventoryDaoSet
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase

/**
 * The master sync runs on a [SettingsRepository]: its gson parses the server rows and its lazily
 * opened database holds the inventory_master table.
 */
internal typealias SyncService = SettingsRepository

/**
 * The inventory_master writer of the repository's database, or null while no account database
 * can be opened.
 */
internal val SettingsRepository.inventoryMasterDao: InventoryDaoSet?
    get() = (cachedDatabase.value as? TwicsRoomDatabase)?.getInventoryDaoSet()

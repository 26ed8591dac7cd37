/*
 * Declares the app's Room database, whose abstract getters expose each DAO; the two plain
 * functions give other names to the same DAOs for the screens that use them. contentDao returns
 * the attribute-list binding unchanged, while actionDao wraps the action DAO group in a new
 * CustomActionListDao on every call. The companion keeps a nullable name and instance that nothing
 * in this class assigns.
 */
package com.norvirix.twics.inventorymanager.data.room_database

import androidx.room.RoomDatabase
import app.inventory.dao.ActionDaoGroup
import app.inventory.dao.AttributeListBinding
import app.inventory.dao.InventoryDaoSet
import app.inventory.dao.InventoryMasterVariantFilterDao
import app.inventory.dao.InventoryMasterVariantSettingDao
import app.inventory.dao.InventoryMasterVariantSettingItemDao
import app.inventory.dao.InventoryVariantDao
import app.inventory.dao.VariantSummaryDao

abstract class TwicsRoomDatabase: RoomDatabase() {
    companion object {
        /**
         * Null until some caller stores a name.
         */
        var databaseName: String? = null
        /**
         * Readers must check for null before use.
         */
        var instance: TwicsRoomDatabase? = null
    }

    // 各Daoのgetter
    abstract fun getActionDaoGroup(): ActionDaoGroup
    abstract fun getAttributeListBinding(): AttributeListBinding
    abstract fun getInventoryDaoSet(): InventoryDaoSet
    abstract fun getInventoryMasterVariantFilterDao(): InventoryMasterVariantFilterDao
    abstract fun getInventoryMasterVariantSettingDao(): InventoryMasterVariantSettingDao
    abstract fun getInventoryMasterVariantSettingItemDao(): InventoryMasterVariantSettingItemDao
    abstract fun getInventoryVariantDao(): InventoryVariantDao
    abstract fun getVariantSummaryDao(): VariantSummaryDao

    /** The custom_action_content DAO, under the name the custom action screens use. */
    fun contentDao(): AttributeListBinding = getAttributeListBinding()

    /** The custom_action table as the custom action list screen uses it (Rx insert, LiveData list). */
    fun actionDao(): app.inventory.dao.CustomActionListDao = app.inventory.dao.CustomActionListDao(getActionDaoGroup())
}

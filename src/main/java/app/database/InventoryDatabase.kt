package app.database

import android.content.Context
import app.device.AppUtils
import app.inventory.dao.ActionDaoGroup
import app.inventory.dao.AttributeListBinding
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase

/** The app's Room database, with its custom action DAOs under the names the screens use. */
class InventoryDatabase private constructor(val database: TwicsRoomDatabase) {
    /** The custom action table (insert, update, queries). */
    fun customActionDao(): ActionDaoGroup = database.getActionDaoGroup()

    /** The custom action content table. */
    fun customActionContentDao(): AttributeListBinding = database.getAttributeListBinding()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): InventoryDatabase = InventoryDatabase(AppUtils.getDatabase(context))
    }
}

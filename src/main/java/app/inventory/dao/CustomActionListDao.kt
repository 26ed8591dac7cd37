package app.inventory.dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.norvirix.twics.inventorymanager.data.entity.CustomAction
import io.reactivex.rxjava3.core.Single

/** The custom action table as the custom action list screen uses it. */
class CustomActionListDao(private val group: ActionDaoGroup) {
    /** Inserts [action] when subscribed; emits its new row id. */
    fun insert(action: CustomAction): Single<Long> = Single.fromCallable { group.insert(action) }

    /** Every custom action, emitted again whenever the custom_action table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getActionList(): LiveData<List<CustomAction>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM custom_action", 0)
        return (group.database as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("custom_action"), false, CustomActionQueryCallable(group, query, 0)) as LiveData<List<CustomAction>>
    }
}

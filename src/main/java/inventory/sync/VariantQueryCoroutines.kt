package inventory.sync

import androidx.sqlite.db.SimpleSQLiteQuery
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one page of stored variants, ordered by id; an absent DAO emits an empty page.
 */
class RangeQueryCoroutine(
    private val repository: DataRepository,
    private val offset: Long,
    private val limit: Long,
    completion: Continuation<*>?
) : suspend (FlowCollector<List<InventoryVariant>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<InventoryVariant>>) {
        val dao = DataRepository.getDao(repository)
        val page = ArrayList<InventoryVariant>()
        if (dao != null) {
            val query = SimpleSQLiteQuery(
                "SELECT * FROM inventory_variant WHERE del_flg = 0 ORDER BY id LIMIT ? OFFSET ?",
                arrayOf<Any?>(limit, offset)
            )
            dao.database.query(query).use { cursor ->
                while (cursor.moveToNext()) {
                    page.add(dao.fromCursor(cursor))
                }
            }
        }
        collector.emit(page)
    }
}

/**
 * Emits the stored variant with the id, or null when there is none or no DAO.
 */
class IdQueryCoroutine(
    private val repository: DataRepository,
    private val id: Long,
    completion: Continuation<*>?
) : suspend (FlowCollector<InventoryVariant?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<InventoryVariant?>) {
        collector.emit(DataRepository.getDao(repository)?.findById(id))
    }
}

/**
 * Emits the stored variants carrying the code; no DAO emits an empty list.
 */
class CodeQueryCoroutine(
    private val repository: DataRepository,
    private val code: String,
    completion: Continuation<*>?
) : suspend (FlowCollector<List<InventoryVariant>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<InventoryVariant>>) {
        collector.emit(DataRepository.getDao(repository)?.findByCode(code) ?: emptyList())
    }
}

/**
 * Emits the stored variants of one inventory (master); no DAO emits an empty list.
 */
class InventoryIdQueryCoroutine(
    private val repository: DataRepository,
    private val inventoryId: Long,
    completion: Continuation<*>?
) : suspend (FlowCollector<List<InventoryVariant>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<InventoryVariant>>) {
        collector.emit(DataRepository.getDao(repository)?.findByInventoryId(inventoryId) ?: emptyList())
    }
}

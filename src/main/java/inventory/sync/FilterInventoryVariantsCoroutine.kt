/*
 * Loads the undeleted variants of one inventory master that match a stored filter, and emits them
 * to a collector. The filter from getFilter works in two stages. Its quantity, logical quantity,
 * date and creator conditions become parameterized SQL, which runs through the DAO and is mapped
 * row by row. Its variant items, empty flag and deadline flag then narrow the list in memory. A
 * missing filter leaves only the inventory condition, and any exception is reported and turns the
 * emission into null.
 */
package inventory.sync

import androidx.sqlite.db.SimpleSQLiteQuery
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlinx.coroutines.flow.FlowCollector
import inventory.logging.ErrorReporter
/**
 * DataRepository: 条件が合うvariantsを返す
 *
 * @param collector コレクタ
 * @param filterId 条件ID
 * @param inventoryId 在庫マスターID
 */
suspend fun DataRepository.filterInventoryVariants(collector: FlowCollector<List<InventoryVariant>?>, filterId: Long, inventoryId: Long) {
    runCatching {
        val filter = getFilter(filterId)
        // クエリ文字列
        val whereSql = StringBuilder().append("SELECT * FROM inventory_variant WHERE del_flg = 0 AND inventory_id = ?")

        // Arguments are added in the same order as their ? placeholders are appended, so
        // inventoryId comes first for the base query. A new condition must append its SQL and its
        // argument together.
        val args = ArrayList<Any>().apply {
            // 在庫マスターID
            add(inventoryId)

            // 件数チェック
            if (filter?.quantity?.isNotEmpty() == true) {
                // An unknown condition value falls back to equality. For example, MORE_THAN
                // appends "CAST(quantity AS REAL) >= ?", and the CAST compares the column as a
                // number rather than as text.
                val filterCondition = when (filter.quantityCondition) {
                    InventoryMasterVariantFilter.Condition.EQUAL.value -> "="
                    InventoryMasterVariantFilter.Condition.MORE_THAN.value -> ">="
                    InventoryMasterVariantFilter.Condition.LESS_THAN.value ->"<="
                    else -> "="
                }
                whereSql.append(" AND CAST(quantity AS REAL) $filterCondition ?")
                add(filter.quantity!!)
            }
            // 論理件数チェック
            if (filter?.logicalQuantity?.isNotEmpty() == true) {
                // Uses the same mapping as quantity, applied to logical_quantity with its own
                // condition.
                val logicalFilterCondition = when (filter?.logicalQuantityCondition) {
                    InventoryMasterVariantFilter.Condition.EQUAL.value -> "="
                    InventoryMasterVariantFilter.Condition.MORE_THAN.value -> ">="
                    InventoryMasterVariantFilter.Condition.LESS_THAN.value ->"<="
                    else -> "="
                }
                whereSql.append(" AND CAST(logical_quantity AS REAL) $logicalFilterCondition ?")
                add(filter.logicalQuantity!!)
            }

            // 登録日時検索
            if(filter?.createdAtStartDateForSearch != null) {
                whereSql.append(" AND created_at >= ?")
                add(filter.createdAtStartDateForSearch!!)
            }
            if(filter?.createdAtEndDateForSearch != null) {
                whereSql.append(" AND created_at <= ?")
                add(filter.createdAtEndDateForSearch!!)
            }

            // 更新日時検索
            if(filter?.updatedAtStartDateForSearch != null) {
                whereSql.append(" AND updated_at >= ?")
                add(filter.updatedAtStartDateForSearch!!)
            }
            if(filter?.updatedAtEndDateForSearch != null) {
                whereSql.append(" AND updated_at <= ?")
                add(filter.updatedAtEndDateForSearch!!)
            }

            // 登録者検索
            if(filter?.createUserName?.isNotEmpty() == true) {
                // The name is wrapped as %name% for a substring match, but its own % or _
                // characters (and !) are escaped with ! so they match literally.
                whereSql.append(" AND create_user_name LIKE ? ESCAPE '!'")
                // The name a_b is bound as %a!_b%, so only names that contain that literal text
                // match.
                add(String.format("%%%s%%", filter.createUserName.orEmpty()
                    .replace("!", "!!").replace("%", "!%").replace("_", "!_")))
            }
        }
        // 在庫連動情報
        var inventoryVariants: MutableList<InventoryVariant>? = null
        // Ordering must come after every WHERE condition, so it is appended only once the argument
        // block has finished; the newest updates come first.
        whereSql.append(" ORDER BY updated_at DESC")
        // With no DAO the list stays null, and that null is emitted as a success rather than
        // through onFailure.
        dao?.let { daoInstance ->
            val query = SimpleSQLiteQuery(whereSql.toString(), args.toTypedArray())
            // use closes the cursor even when mapping a row throws.
            daoInstance.rawQuery(query).use { cursor ->
                val list = ArrayList<InventoryVariant>(cursor.count)
                while (cursor.moveToNext()) {
                    val variant = daoInstance.mapCursorToVariant(cursor)
                    list.add(variant)
                }
                inventoryVariants = list
            }
        }

        // 有効な在庫条件変数項目について絞り込み
        filter?.variantFilterItems?.forEach {
            // Items with a null or empty value are skipped. Each other item narrows the previous
            // result, so the items combine as AND.
            if(!it.filterValue.isNullOrEmpty()) {
                inventoryVariants = inventoryVariants?.filter { variant ->
                    variant.isIncludeValue(it.id, it.filterValue!!)
                }?.toMutableList()
            }
        }

        // 未入力チェック
        if (filter?.filterEmptyFlag == true) {
            // Keeps only the variants for which isEmptyValue holds, applied after all the value
            // filters.
            inventoryVariants = inventoryVariants?.filter {
                it.isEmptyValue()
            }?.toMutableList()
        }

        // 期限切れチェック
        if (filter?.filterDeadlineFlag == true) {
            // Keeps only expired variants, so with both flags set a variant must be both empty and
            // expired.
            inventoryVariants = inventoryVariants?.filter {
                it.isDeadlineExpired()
            }?.toMutableList()
        }
        inventoryVariants
    }.onSuccess {
        collector.emit(it)
    }.onFailure {
        // The exception is reported, then null is emitted, the same value a missing DAO produces.
        ErrorReporter.captureException()
        collector.emit(null)
    }
}

/**
 * The stored filter with [filterId] (a filter's id is its inventory master's id), or null when no
 * account database is open or none is stored.
 */
private fun DataRepository.getFilter(filterId: Long): InventoryMasterVariantFilter? =
    app.utils.SyncScheduler.getDatabase(context)
        ?.getInventoryMasterVariantFilterDao()
        ?.findByInventoryMasterId(filterId)

// Date bounds in the stored created_at / updated_at form (see the entity's get...ForSearch).
private val InventoryMasterVariantFilter.createdAtStartDateForSearch: String?
    get() = getCreatedAtStartDateForSearch()
private val InventoryMasterVariantFilter.createdAtEndDateForSearch: String?
    get() = getCreatedAtEndDateForSearch()
private val InventoryMasterVariantFilter.updatedAtStartDateForSearch: String?
    get() = getUpdatedAtStartDateForSearch()
private val InventoryMasterVariantFilter.updatedAtEndDateForSearch: String?
    get() = getUpdatedAtEndDateForSearch()

/** Runs the built SELECT on the DAO's database. */
private fun app.inventory.dao.InventoryVariantDao.rawQuery(query: androidx.sqlite.db.SupportSQLiteQuery): android.database.Cursor =
    database.query(query)

/** Maps the cursor's current row as the DAO's own queries do. */
private fun app.inventory.dao.InventoryVariantDao.mapCursorToVariant(cursor: android.database.Cursor): InventoryVariant =
    fromCursor(cursor)

private fun InventoryVariant.isDeadlineExpired(): Boolean = isDeadlineExpired

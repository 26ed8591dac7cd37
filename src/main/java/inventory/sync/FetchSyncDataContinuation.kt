/*
 * Fetches one page of inventory variant sync data from the server and emits exactly one value: the
 * parsed data, or null after logging when the request or parsing throws.
 */
package inventory.sync

import api.ApiClient
import app.device.AppUtils
import com.norvirix.twics.inventorymanager.model.InventorySyncServerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import inventory.logging.handleFailureLogged
/**
 * サーバーから在庫バリアントの同期データを取得して流す。
 * recentlyUpdatedAt が 0 以下なら日時は指定しない。失敗時は null を流す。
 */
fun fetchSyncData(recentlyUpdatedAt: Long, page: Int): Flow<InventorySyncServerData?> = flow {
    runCatching {
        // A zero or negative timestamp sends no date, so the request is not narrowed by update
        // time.
        val d = if (recentlyUpdatedAt > 0) AppUtils.formatIsoDateTime(recentlyUpdatedAt) else null
        InventorySyncServerData.parse(ApiClient.create("").syncInventoryVariants(page, d), "inventory_variants")
    }.onSuccess {
        // emit runs after runCatching has returned, so an exception thrown by the collector
        // propagates instead of becoming a null emission.
        emit(it)
    }.onFailure {
        handleFailureLogged(); emit(null)
    }
}

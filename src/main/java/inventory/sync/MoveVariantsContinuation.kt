/*
 * Sends a stock move between two sets of variant items to the server and emits one value of type
 * Any. On success that value is whatever the move call returns; on any thrown error it is false,
 * and nothing is logged.
 */
package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem
import com.norvirix.twics.inventorymanager.model.InventoryVariantMoveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal

/**
 * サーバーに在庫移動データを送信する。
 *
 * @param fromItems 移動元のアイテムリスト
 * @param toItems 移動先のアイテムリスト
 * @return 成功時は Response、失敗時は false を流す Flow
 */
fun moveVariants(
    fromItems: List<InventoryVariantItem>,
    toItems: List<InventoryVariantItem>,
    inventoryVariant: InventoryVariant,
    moveQuantity: BigDecimal
): Flow<Any> = flow {
    runCatching {
        // Each item list becomes a map keyed by item id under "items"; when two items share an id,
        // associateBy keeps the later one.
        val labelListSource = mutableMapOf("items" to fromItems.associateBy { variantItem -> variantItem.id })
        val labelListDistination = mutableMapOf("items" to toItems.associateBy { variantItem -> variantItem.id })
        val data = InventoryVariantMoveData(inventoryVariant.inventoryId, moveQuantity, labelListDistination, labelListSource)
        ApiClient.create("").moveInventoryVariant(data)
    }.onSuccess {
        // Collectors must check the type of the emitted value, because the success result and the
        // false failure value share the Any type.
        emit(it)
    }.onFailure {
        emit(false)
    }
}

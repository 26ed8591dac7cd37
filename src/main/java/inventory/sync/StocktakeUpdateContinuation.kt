/*
 * Reports a stocktake count for one variant to the server, then copies the checked time and
 * quantity onto the variant and saves it locally. It emits true when all of these steps complete.
 */
package inventory.sync

import api.ApiClient
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoryVariantsStocktakeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import inventory.logging.handleFailureLogged
import java.math.BigDecimal

/**
 * 棚卸結果をサーバーへ送信し、成功したら variant に反映して保存する。
 *   1. サーバーへ棚卸データを送信
 *   2. variant.stocktakeCheckedAt = checkedAt ; variant.quantity = quantity
 *   3. repository.dao?.insert(variant)  （dao が null なら保存なし）
 *   4. true
 * 失敗時は false を流す。
 */
fun stocktakeUpdate(
    repository: DataRepository,
    variant: InventoryVariant,
    checkedAt: String,
    quantity: BigDecimal,
): Flow<Boolean> = flow {
    runCatching {
        // The server call comes first, so when it throws, the variant object is left unchanged and
        // false is emitted.
        ApiClient.create("").stocktakeInventoryVariant(
            variant.id, InventoryVariantsStocktakeData(variant.inventoryId, quantity, checkedAt)
        )
        variant.stocktakeCheckedAt = checkedAt
        variant.quantity = quantity
        // If the insert throws, the variant has already been changed in memory even though false
        // is emitted. A null dao skips the save but still yields true.
        repository.dao?.insert(variant)
        true
    }.onSuccess {
        emit(it)
    }.onFailure {
        handleFailureLogged(); emit(false)
    }
}

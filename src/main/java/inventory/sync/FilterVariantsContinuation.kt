/*
 * Builds the list of variants for one inventory code whose master variant setting is enabled,
 * checking each variant in turn through stockEnabled. Emits an empty list when the repository has
 * no dao, and null after logging when anything throws.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import inventory.logging.handleFailureLogged
/**
 * inventoryCode で取得した各 InventoryVariant のうち、stockEnabled が true のものだけを流す。
 * dao が無い場合は空リスト、失敗時は null を流す。
 */
fun filterVariants(repository: DataRepository, inventoryCode: String): Flow<List<InventoryVariant>?> = flow {
    runCatching {
        val dao = repository.dao
        if (dao == null) {
            emptyList<InventoryVariant>()
        } else {
            val result = ArrayList<InventoryVariant>()
            for (variant in dao.findByCode(inventoryCode)) {
                // Each check runs on the IO dispatcher and only its first value is used.
                // stockEnabled emits false on its own failures, so such a variant is dropped
                // rather than failing the whole list. For example, three variants with only the
                // second enabled yield a one-element list.
                if (stockEnabled(repository, variant).flowOn(Dispatchers.IO).first()) {
                    result.add(variant)
                }
            }
            result
        }
    }.onSuccess {
        emit(it)
    }.onFailure {
        handleFailureLogged(); emit(null)
    }
}

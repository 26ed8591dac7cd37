package inventory.sync

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSetting
import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits false when the database is unavailable or insert throws; true only after insert returns.
 */
suspend fun saveVariantSetting(
    repository: DatabaseRepository,
    setting: InventoryMasterVariantSetting,
    scope: FlowCollector<Boolean>
) {
    runCatching {
        if (repository.database.value == null) {
            false
        } else {
            repository.database.value?.insert(setting)
            true
        }
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.onFailure { scope.emit(false) }
}

/**
 * Saves the setting and returns what [saveVariantSetting] emits: true once inserted, false when
 * the database is unavailable or the insert failed.
 */
suspend fun saveVariantSetting(
    repository: DatabaseRepository,
    setting: InventoryMasterVariantSetting
): Boolean {
    var saved = false
    saveVariantSetting(repository, setting, FlowCollector { saved = it })
    return saved
}

/*
 * Checks the repository's database for whether a variant setting is enabled and emits the answer,
 * and also offers the check as a one-value cold flow. Failures are reported and emitted as false.
 */
package inventory.sync

import inventory.logging.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun isVariantEnabled(
    variantSettingId: Long,
    repository: DatabaseRepository,
    scope: FlowCollector<Boolean>
) {
    runCatching {
        // A missing database and a missing setting both yield false.
        repository.database.value?.findSettingByInventoryMasterId(variantSettingId)?.enabled ?: false
    }.also { result ->
        result.onSuccess { scope.emit(it) }
        result.onFailure { ErrorReporter.report() }
    }.onFailure { scope.emit(false) }
}

/**
 * The check as a cold flow of one value, for callers outside coroutines.
 */
fun isVariantEnabledFlow(repository: DatabaseRepository, variantSettingId: Long): Flow<Boolean> = flow {
    isVariantEnabled(variantSettingId, repository, this)
}

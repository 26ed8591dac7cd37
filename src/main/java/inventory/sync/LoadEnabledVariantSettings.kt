/*
 * Emits the cached items of the setting for an inventory master id if that setting exists and is
 * enabled, and emits null otherwise.
 */
package inventory.sync

import kotlinx.coroutines.flow.flow

fun loadEnabledVariantSettings(
    repository: DatabaseRepository,
    settingId: Long
) = flow {
    val items = runCatching {
        val setting = repository.database.value
            ?.findSettingByInventoryMasterId(settingId)
            ?.takeIf { it.enabled }
        if (setting == null) {
            null
        } else {
            repository.cache.value?.findItemsBySettingId(setting.id)
        }
    }.getOrElse {
        reportError(it)
        // Errors also emit null instead of throwing.
        emit(null)
        return@flow
    }
    emit(items)
}

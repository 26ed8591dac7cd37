/*
 * Suspends until the stock's inventory master variant-settings flow emits, then returns only that
 * first value.
 */
package app.inventory.bravifen

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity
import kotlinx.coroutines.flow.first

internal suspend fun LoadMasterVariantCoroutine(activity: BraviFenActivity, stock: Stock): Any? {
    return activity.inventoryMasterVariantSettingInteractor.getSettings(stock.inventoryMasterId).first()
}

/*
 * Returns the first emission of variants matching the code, or an empty list when that emission is
 * null.
 */
package app.inventory.bravifen

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity
import kotlinx.coroutines.flow.first

internal suspend fun LoadVariantsCoroutine(activity: BraviFenActivity, query: String): List<Any> {
    return activity.inventoryVariantInteractor.getByCode(query).first() ?: emptyList()
}

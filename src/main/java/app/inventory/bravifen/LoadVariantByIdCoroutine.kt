/*
 * Waits for the first emission of the variant lookup for this id and returns it.
 */
package app.inventory.bravifen

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity
import kotlinx.coroutines.flow.first

internal suspend fun LoadVariantByIdCoroutine(activity: BraviFenActivity, id: Long): Any? {
    return activity.inventoryVariantInteractor.getById(id).first()
}

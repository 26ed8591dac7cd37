/*
 * Loads a delivery's variant attributes from the API as a cold flow that sends a fresh request on
 * each collection.
 */
package app.cysavel

import api.ApiClient
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DeliveryVariantLoader(deliveryId: Int): Flow<List<VariantAttribute>?> = flow {
    val result = runCatching {
        val api = ApiClient.create("")
        VariantAttribute.parse(
            api.listDeliveryVariants(deliveryId.toLong()),
            "delivery_variants",
            VariantAttribute.VariantAttributeType.DELIVERY,
        )
    }
    // Success and failure exclude each other, so each collection emits exactly one value: the
    // parsed list, or null after logging.
    if (result.isSuccess) emit(result.getOrNull())
    val exception = result.exceptionOrNull()
    if (exception != null) {
        Timber.e(exception)
        emit(null)
    }
}

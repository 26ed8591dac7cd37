/*
 * Consumes a purchase token through the billing client's suspending consumePurchase and, on any
 * response code other than OK, posts a ConsumeError to the manager's events.
 * ConsumePurchaseContinuation builds the ConsumeParams from the request's token and runs that
 * block in the scope it is given. Its completion argument is ignored.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.CoroutineScope

/**
 * 購入を消費する処理. 失敗したときはエラーを通知する.
 */
internal fun consumePurchaseBlock(
    manager: BillingViewModel,
    consumeParams: ConsumeParams
): suspend CoroutineScope.() -> Unit = {
    val consumeResult = manager.billingClient.consumePurchase(consumeParams)
    if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        // The error is labelled with the manager's tag followed by "#consumePurchase", and carries
        // the whole consume result so that observers can read its code.
        manager.events.postValue(ConsumeError("${manager.tag}#consumePurchase", consumeResult))
    }
}

/**
 * The consume step as app/billing/BillingCallbacks launches it for each purchase: consumes the
 * request's token on [manager]'s billing client (see [consumePurchaseBlock]).
 */
class ConsumePurchaseContinuation(
    private val manager: BillingViewModel,
    private val request: app.billing2.ConsumeRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(request.purchaseToken).build()
        consumePurchaseBlock(manager, params).invoke(scope)
    }
}

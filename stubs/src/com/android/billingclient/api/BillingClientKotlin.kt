/*
 * Stand-in for the Kotlin extensions of Play Billing (billing-ktx), which is served, but the real client needs Google Play's billing service, which is not here (see the README): suspending forms of the callback calls of BillingClient.
 */
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { continuation ->
        consumeAsync(params) { billingResult, purchaseToken ->
            continuation.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }

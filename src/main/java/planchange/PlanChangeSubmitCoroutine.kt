/*
 * Builds a cold flow that runs its body only when it is collected. It marks the request as
 * started, sends the plan code, purchasing way and token as multipart fields through
 * createSubscriptionCall and checks the response. It then closes the body, waits 500 ms and emits
 * true.
 */
package planchange

import api.ApiClient
import api.ApiRequestHelper as ApiHelper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.RequestBody

fun submitPlanChange(
    model: PlanChangeViewModel, planCode: String, purchasingWay: String, token: String
): Flow<Boolean> = flow {
    model.requestState.onStart()
    val hashMap = HashMap<String, RequestBody>(2)
    hashMap["subscription[plan_code]"] = ApiHelper.createPart(planCode)
    hashMap["subscription[purchasing_way]"] = ApiHelper.createPart(purchasingWay)
    hashMap["subscription[token]"] = ApiHelper.createPart(token)
    val response =
        ApiClient.getService("").createSubscriptionCall(hashMap).execute()
    ApiHelper.checkResponse(response)
    // Only the check on the response is used, so the body is closed without being read.
    response.body()?.close()

    // An InterruptedException during the pause is reported to Crashlytics, and true is still
    // emitted afterwards.
    try { delay(500) } catch (e: InterruptedException) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.recordException(e)
    }
    emit(true)
}

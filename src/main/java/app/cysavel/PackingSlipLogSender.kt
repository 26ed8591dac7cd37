package app.cysavel

import api.ApiClient
import api.ApiRequestHelper
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Posts a log entry for the given packing slip to the API and emits true when the
 * request succeeds. On failure the error is handled and false is emitted.
 */
fun PackingSlipLogSender(loggableId: Int): Flow<Boolean> = flow {
    // Any exception from client creation or the request is caught here, including coroutine
    // cancellation, so the flow emits false instead of failing.
    val result = runCatching {
        val api = ApiClient.create("")
        api.approveApprovalActionLog(
            hashMapOf(
                "loggable_type" to ApiRequestHelper.textBody("PackingSlip"),
                "loggable_id" to ApiRequestHelper.textBody(loggableId.toString()),
            )
        )
    }
    // Exactly one value is emitted: true on success, false after handleApiError.
    if (result.isSuccess) emit(true)
    val exception = result.exceptionOrNull()
    if (exception != null) {
        Timber.e(exception)
        emit(false)
    }
}

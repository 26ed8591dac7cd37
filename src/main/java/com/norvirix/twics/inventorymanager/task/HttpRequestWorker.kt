/*
 * Runs as a WorkManager job that fetches the URL given under INPUT_DATA_URL. It succeeds only if
 * ApiRequestHelper.checkResponse accepts the response without throwing, and a missing URL fails at
 * once.
 */
package com.norvirix.twics.inventorymanager.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiClient
import api.ApiRequestHelper

class HttpRequestWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val ENDPOINT_URL = inputData.getString("INPUT_DATA_URL") ?: return Result.failure()
        val call = ApiClient.create("").fetchUrl(ENDPOINT_URL)
        // The call is synchronous, which is fine because Worker.doWork already runs off the main
        // thread.
        val r = call.execute()
        val p: Throwable?= runCatching {
            ApiRequestHelper.checkResponse(r)
        }.exceptionOrNull()

        return if(p==null){
            Result.success()
        }else{
            Result.failure()
        }

    }
}

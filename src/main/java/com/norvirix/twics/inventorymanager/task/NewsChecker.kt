/*
 * A background job that, after an optional wait, downloads the RSS feed at the service URL for the
 * itunes_endpoint string. It keeps the guids of its articles and stores them as a JSON array in a
 * private shared-preferences file, replacing the previous list.
 */
package com.norvirix.twics.inventorymanager.task

import android.content.Context
import api.ApiClient
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.device.AppUtils
import com.prof.rssparser.Parser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prof.rssparser.Article
import com.prof.rssparser.Channel
import com.norvirix.twics.inventorymanager.R
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import org.json.JSONArray

class NewsChecker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // The wait is in milliseconds, and a missing value or 0 means no wait.
        val duration = inputData.getLong("SLEEP_DURATION",0)
        delay(duration)

        // Without a network connection the job fails without trying the request.
        if(!AppUtils.isNetworkConnected(applicationContext)) return Result.failure()

        val context = applicationContext
        val charset = Charset.forName("UTF-8")
        val parser =
            Parser.Builder()
                .okHttpClient(OkHttpClient())
                .charset(charset)
                .context(context)
                .build()
        try {

            val result: Channel = parser.getChannel(ApiClient.serviceUrl(context, context.getString(R.string.itunes_endpoint)))

            // Articles whose guid is null are dropped.
            val contentList = (result.articles as ArrayList<Article>).mapNotNull {
                it.guid
            }

            val sharedPreferences= context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEWS_CACHE", Context.MODE_PRIVATE)
            // This replaces the stored list entirely, so a feed with no guids stores an empty
            // array.
            sharedPreferences.edit{
                putString("SP_KEY_LIST_FOR_NEWS", JSONArray(contentList).toString())
            }

            return Result.success()
        } catch (e: Exception) {
            // IO errors such as network failures are expected and are not reported to Crashlytics,
            // but any exception still ends the job in failure.
            if(e !is IOException) FirebaseCrashlytics.getInstance().recordException(e)
        }

        return Result.failure()
    }
}

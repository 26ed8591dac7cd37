/*
 * Fetches a news feed from a coroutine and caches the article identifiers in shared preferences.
 * On first run it also seeds the read-history store, then posts a TaskRunner with the parsed
 * channel to the given handler. Cancellation is passed through unchanged. Any other failure
 * instead posts a DispatchRunnable with the same context and list view.
 */
package app.callbacks

import android.content.Context
import api.ApiClient
import android.os.Handler
import android.widget.ListView
import app.dispatch2.DispatchRunnable
import com.prof.rssparser.Parser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.NewsListActivity
import org.json.JSONArray
import java.io.IOException
import java.util.concurrent.CancellationException

class NewsRefreshTask(
    val feedSource: Parser,
    val activity: NewsListActivity,
    val handler: Handler,
    val listView: ListView
) {

    suspend fun run() {
        val context = activity

        try {
            val feedUrl = ApiClient.serviceUrl(context, context.getString(R.string.itunes_endpoint))
            // Loads the feed on the source's job combined with the IO dispatcher
            val feedResult = feedSource.getChannel(feedUrl)

            // Articles without a guid are dropped, so the cached list and the seeding below can be
            // shorter than the feed.
            val ids = feedResult.articles.mapNotNull { it.guid }

            val history = context.getSharedPreferences(
                "SHAREDPREFERENCES_FILE_NAME_FOR_NEWS_CACHE",
                Context.MODE_PRIVATE
            ).edit()

            val jsonArray = JSONArray()
            for (id in ids) {
                jsonArray.put(id)
            }

            // The cached list is overwritten in feed order on every successful fetch, and apply
            // writes it asynchronously.
            history.putString(
                "SP_KEY_LIST_FOR_NEWS",
                jsonArray.toString()
            ).apply()

            val read = NewsReadHistory.getReadIds(context)
            // With guided articles a, b, c, d, e and an empty history, d and e are added, leaving
            // a, b and c as the only ids not in the set.
            if (read.size == 0) {
                // On first load, every item after the first three is stored
                read.addAll(ids.filterIndexed { index, _ ->
                    index >= 3
                })
                NewsReadHistory.saveReadIds(context, read)
            }

            handler.post(
                TaskRunner(
                    0,
                    context,
                    feedResult,
                    listView
                )
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of treating it as a
            // failed fetch and posting the fallback.
            throw e
        } catch (e: Exception) {
            // IOExceptions are not sent to Crashlytics. Every other exception is recorded before
            // the fallback is posted.
            if (e !is IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            handler.post(
                DispatchRunnable(
                    10,
                    context,
                    listView
                )
            )
        }
    }
}

package tasks

import android.content.Context
import app.inventory.search.SearchQuery
import inventory.sync.ContentQuery
import inventory.sync.QueryCallback

/**
 * A stock search posted to run later, chosen by [kind]. Kind 1: [query] runs against the stock
 * rows through [repository] (ContentQuery) and its result goes to [callback].
 */
class QueryRunnable(
    private val context: Context,
    private val query: SearchQuery,
    private val callback: QueryCallback,
    @Suppress("unused") private val repository: ContentQuery,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> ContentQuery.query(context, query, callback)
        }
    }
}

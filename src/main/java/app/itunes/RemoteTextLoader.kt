/*
 * Returns a FeedResult for url and prefers a stored copy. When the binding holds a TextCache, the
 * copy is read on that cache's dispatcher. With no cache, or on a miss, the body is fetched on IO
 * and parsed on Default with the binding's charset. The result is then written back to the cache
 * with the current time before it is returned.
 */
package app.itunes

import app.inventory.dao.AttributeListBinding
import app.net.ResponseBodyReader
import app.net.UrlFetchCoroutine
import app.task.TextCache
import app.task.TextCacheLoad
import app.task.TextCacheStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import java.io.InputStream
import java.nio.charset.Charset

class RemoteTextLoader(val binding: AttributeListBinding, val url: String) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): FeedResult {
        // dependency is cast to Charset below, and its string form is what the cache load and
        // store receive.
        val charset = binding.dependency.toString()
        val text = binding.state as TextCache?
        if (text != null) {
            // A stored copy is returned without touching the network
            val cached = withContext(
                text.dispatcher,
                TextCacheLoad(this.url, text, charset, null) as suspend CoroutineScope.() -> FeedResult?
            )
            // A null from the cache load counts as a miss and falls through to the network.
            if (cached != null) {
                return cached
            }
        }

        val webFetch = binding.source as Call.Factory
        val inputStream = withContext(
            Dispatchers.IO,
            UrlFetchCoroutine(this.url, webFetch, null) as suspend CoroutineScope.() -> InputStream
        )

        val bodyCharset = binding.dependency as Charset
        val result = withContext(
            Dispatchers.Default,
            ResponseBodyReader(inputStream, bodyCharset, null) as suspend CoroutineScope.() -> FeedResult
        )

        // binding.state is read again here rather than reusing text. A null cache skips the store.
        val store = binding.state as TextCache?
        if (store != null) {
            // The store is awaited, so load returns only after the copy is written.
            withContext(
                store.dispatcher,
                TextCacheStore(result, url, System.currentTimeMillis(), 50002, charset, store, null) as suspend CoroutineScope.() -> Any?
            )
        }

        return result
    }
}

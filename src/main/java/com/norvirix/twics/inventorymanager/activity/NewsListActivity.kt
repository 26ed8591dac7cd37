/*
 * Lists news articles from a feed and opens a tapped one in WebViewActivity. onCreate wires a
 * ListView with an empty view to a MultiTypeListAdapter over an initially empty article list. It
 * then builds an RSS Parser with an OkHttp client and UTF-8 charset and runs NewsRefreshTask on a
 * background coroutine, passing a Handler created on the main thread and the list view. Taps
 * record the article in NewsReadHistory before launching the web view, and onDestroy cancels the
 * scope so a pending refresh stops with the activity.
 */
package com.norvirix.twics.inventorymanager.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import app.adapter.MultiTypeListAdapter
import app.callbacks.BaseActivity
import app.callbacks.NewsRefreshTask
import app.callbacks.NewsReadHistory
import com.prof.rssparser.Parser
import com.prof.rssparser.Article as FeedArticle
import com.norvirix.twics.inventorymanager.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.nio.charset.Charset

class NewsListActivity : BaseActivity(), AdapterView.OnItemClickListener {

    var adapter: MultiTypeListAdapter? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and
     * Dispatchers.Default keeps feed work off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_list)
        setTitle(R.string.news)

        val listView = findViewById<ListView>(android.R.id.list)
        listView.emptyView = findViewById(android.R.id.empty)
        listView.onItemClickListener = this
        val items = ArrayList<FeedArticle>()
        adapter = MultiTypeListAdapter(this, items)
        listView.adapter = adapter

        val parser = Parser.Builder(context = this, cacheExpirationMillis = null)
            .okHttpClient(OkHttpClient())
            .charset(Charset.forName("UTF-8"))
            .build()
        val handler = Handler()
        coroutineScope.launch(block = { NewsRefreshTask(
            parser, this@NewsListActivity, handler, listView
        ).run() })
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // If there is no adapter, or the article has no link, the tap does nothing.
        val item = adapter?.let { it.items[position] as FeedArticle } ?: return
        val url = item.link ?: return

        // The read set holds the articles' ids (guid), as the list's rows and the first load's seed read it.
        val readId = item.guid ?: url
        val readUrls = NewsReadHistory.getReadIds(this)
        // The set is written only when the id is new, so repeat taps cause no write. The list is
        // still refreshed so the row redraws as read.
        if (!readUrls.contains(readId)) {
            readUrls.add(readId)
            NewsReadHistory.saveReadIds(this, readUrls)
        }
        adapter?.notifyDataSetChanged()

        intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            "ARG_URL",
            url + "?utm_source=acme_app_android&utm_medium=referral&utm_campaign=202006_news"
        )
        // Asks WebViewActivity to show its close bar.
        intent.putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
        startActivity(intent)
    }
}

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
import app.inventory.dao.AttributeListBinding
import app.itunes.FeedArticle
import com.norvirix.twics.inventorymanager.R
import Hb.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.nio.charset.Charset

class NewsListActivity : BaseActivity(), AdapterView.OnItemClickListener {

    private var adapter: MultiTypeListAdapter? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_list)
        setTitle(R.string.news)

        val listView = findViewById<ListView>(android.R.id.list)
        listView.emptyView = findViewById(android.R.id.empty)
        listView.onItemClickListener = this
        val items = ArrayList<Any>()
        adapter = MultiTypeListAdapter(this, items)
        listView.adapter = adapter

        val parser = AttributeListBinding(
                        OkHttpClient(),
            Charset.forName("UTF-8"),
            this, null
        )
        val handler = Handler()
        coroutineScope.launch(block = NewsRefreshTask(
            parser, this, handler, listView,
            null
        ))
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter?.let { it.items[position] as FeedArticle } ?: return
        val url = item.url ?: return

        val readUrls = q_2.x(this)
        if (!readUrls.contains(url)) {
            readUrls.add(url)
            q_2.U(this, readUrls)
        }
        adapter?.notifyDataSetChanged()

        intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            "ARG_URL",
            url + "?utm_source=acme_app_android&utm_medium=referral&utm_campaign=202006_news"
        )
        intent.putExtra("ARG_IS_CLOSE_BUTTON_SHOWN", true)
        startActivity(intent)
    }
}

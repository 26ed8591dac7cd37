/*
 * Shows a list of beacon data handed over in the launching intent. onCreate reads the serialized
 * list stored under the key "ZaiconDataHistoryActivity", wraps it in a StockListAdapter and
 * attaches that adapter to the list view before setting the content view.
 */
package com.norvirix.twics.inventorymanager.activity

import android.os.Bundle
import app.adapter.StockListAdapter
import app.callbacks.BaseActivity
import app.dispatch6.ActivityZaiconDataHistoryBinding
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.EachBeaconData

class ZaiconDataHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityZaiconDataHistoryBinding

    /**
     * The caller must supply this extra, because a missing one makes the cast below fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.zaikon_data_log_with_confirm)
        binding = ActivityZaiconDataHistoryBinding.inflate(layoutInflater)

        // バンドルデータからビーコンデータの一覧を取得
        val eachBeaconData = intent.getSerializableExtra("ZaiconDataHistoryActivity") as ArrayList<EachBeaconData>

        val arrayAdapter = StockListAdapter(this, eachBeaconData)
        binding.activityZaiconDataHistoryListView.adapter = arrayAdapter
        setContentView(binding.root)
    }
}

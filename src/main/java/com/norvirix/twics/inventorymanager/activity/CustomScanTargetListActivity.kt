/*
 * Shows a list of detected stock items for a stocktake and hands the edited state back to the
 * caller. onCreate builds a StocktakeDetectionViewModel through its factory, seeds it from the
 * launching intent's extras only on a fresh start, binds a StockItemAdapter to the recycler view
 * and observes detectedStockIds through ScanTargetListCallbacks. The up button puts the view
 * model's saveState() bundle into a RESULT_OK result before finishing, so the caller gets back
 * state in the same form that restoreState() read.
 */
package com.norvirix.twics.inventorymanager.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.billing.StocktakeDetectionViewModel
import app.billing.StocktakeViewModelFactory
import app.callbacks.BaseActivity
import app.callbacks.FunctionObserver
import app.callbacks.ScanTargetListCallbacks
import app.databinding.ActivityCustomScanTargetListBinding
import app.inventory.show.InventoryScreenAdapter
import app.adapter.StockItemAdapter
import com.norvirix.twics.inventorymanager.R

class CustomScanTargetListActivity : BaseActivity() {

    lateinit var binding: ActivityCustomScanTargetListBinding
    lateinit var mViewModel: StocktakeDetectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.scan_target_list)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding = ActivityCustomScanTargetListBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this, StocktakeViewModelFactory(this))
            .get(StocktakeDetectionViewModel::class.java)
        // Restoring only when there is no saved instance state keeps a view model that survived a
        // configuration change from being overwritten by the original intent extras.
        if (savedInstanceState == null) {
            mViewModel.restoreState(intent.extras)
        }

        val adapter = StockItemAdapter(InventoryScreenAdapter(this, 6))
        binding.recyclerView.adapter = adapter

        // Back presses go to ScanTargetListCallbacks, enabled from the start and tied to this
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, true,
            ScanTargetListCallbacks(this, 1)
        )

        setContentView(binding.root)
        // Observing after setContentView means the first value, delivered once the activity is
        // started, finds the inflated views already attached.
        mViewModel.detectedStockIds.observe(this, FunctionObserver(4,
            ScanTargetListCallbacks(this, 0)
        ))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent()
                intent.putExtras(mViewModel.saveState())
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}

/*
 * Runs the newer stocktake list screen in Compose and routes its view model's LiveData events to
 * StocktakeListActionHandler instances indexed 0 to 5, plus a StocktakeNavigator for navigation.
 * On every resume, the first included, it launches findFinishingStocktake in the view model's
 * scope. onSelect opens one of the older stocktake screens, chosen by a section string and the
 * saved scan method. The companion's startStocktake either calls onSelect at once or first shows a
 * start dialog.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import stocktake.ui.Content
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity
import app.device.AppUtils
import app.dialog.StocktakeStartDialogFragment
import livedata.observeNotNull
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.scan.ScanMethod
import app.planui.ScreenActivityBase
import app.stocktake.StocktakeSelectListener
import stocktake.ui.findFinishingStocktake
import stocktake.ui.StocktakeListActionHandler
import stocktake.ui.StocktakeListContent
import stocktake.ui.StocktakeNavigator
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class StocktakeListActivity: ScreenActivityBase(3) {

    override fun setupContent() {
        val factory = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val vm = factory.get(StocktakeListViewModel::class.java)
        viewModel = vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val screenContent = StocktakeListContent(this, 1)
        setContent { screenContent.Content() }

        with (viewModel as StocktakeListViewModel) {
            initStocktakeList.observeNotNull(this@StocktakeListActivity, StocktakeListActionHandler(this@StocktakeListActivity, 0))
            initLandList.observeNotNull(this@StocktakeListActivity, StocktakeListActionHandler(this@StocktakeListActivity, 1))
            navigation.observeNotNull(this@StocktakeListActivity, StocktakeNavigator(this@StocktakeListActivity))

            // These two LiveData objects are the same ones the view model exposes as its sheet
            // choices, so indexes 2 and 3 react to those taps.
            loadMoreStocktake.observeNotNull(this@StocktakeListActivity, StocktakeListActionHandler(this@StocktakeListActivity, 2))
            loadMoreLand.observeNotNull(this@StocktakeListActivity, StocktakeListActionHandler(this@StocktakeListActivity, 3))

            showStartDialog.observeNotNull(this@StocktakeListActivity, StocktakeListActionHandler(this@StocktakeListActivity, 4))
            changeSection.observeNotNull(this@StocktakeListActivity, StocktakeListActionHandler(this@StocktakeListActivity, 5))
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel as StocktakeListViewModel
        // viewModelScope is cancelled only when the view model is cleared, so the lookup is not
        // stopped when the activity pauses or is recreated.
        model.viewModelScope.launch {
            findFinishingStocktake(model)
        }
    }

    /**
     * Only "scan" and "list" act; any other value, null included, returns without tracking or
     * navigating.
     */
    fun onSelect(sectionType: String?) {
        if (sectionType == "scan") {
            trackEventWithParams("棚卸一覧", "旧棚卸スキャン", null)
            // With the UHF RFID method the custom scan activity opens with purpose STOCKTAKE;
            // every other method opens StocktakeScanActivity.
            val intent = if (AppPreferences.getScanMethod(this) == ScanMethod.UHF_RFID) {
                Intent(this, CustomScanActivity::class.java).apply {
                    putExtra("ARG_PURPOSE", "STOCKTAKE")
                }
            } else {
                Intent(this, StocktakeScanActivity::class.java)
            }
            // If the target activity is already in the task, the activities above it are closed
            // instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else if (sectionType == "list") {
            trackEventWithParams("棚卸一覧", "旧棚卸一覧", null)
            // Fully qualified because this class shares the name StocktakeListActivity with the
            // older list screen.
            val intent = Intent(this, com.norvirix.twics.inventorymanager.ui.stocktake.list.StocktakeListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }



    companion object {
        /** Companion constant the compiled callers read before using this screen (unused value). */
        const val DEFAULT_FLAGS = 0


        /**
         * The start time is read with 0 as the default when the key is absent. A negative value,
         * for example -1, skips the dialog: today's midnight in the device zone is saved as epoch
         * seconds and the section opens at once. Zero, including the missing-key default, or any
         * positive value shows StocktakeStartDialogFragment with an empty argument bundle, and
         * StocktakeSelectListener carries the activity and the section.
         */
        fun startStocktake(activity: StocktakeListActivity, sectionType: String?) {
            val startTime = AppPreferences.getPreferences(activity).getLong("SP_KEY_STOCKTAKE_START_TIME", 0L)
            if (startTime < 0) {
                val now = AppUtils.now()
                // Hour, minute, second and nano are zeroed, so calls at any time on the same day
                // save the same value.
                val nextStartTime = ZonedDateTime.of(
                    now.year, now.monthValue, now.dayOfMonth, 0, 0, 0, 0, ZoneId.systemDefault()
                )
                AppPreferences.saveStocktakeStartTime(activity, nextStartTime.toEpochSecond())
                activity.onSelect(sectionType)
            } else {
                val bundle = Bundle()
                val listener = StocktakeSelectListener(
                    activity, sectionType
                )
                val dialog = StocktakeStartDialogFragment()
                dialog.arguments = bundle
                dialog.onSelectListener = listener
                // With a null tag, the dialog cannot later be looked up by tag through the
                // fragment manager.
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}

/*
 * Shows the list of inventory order points passed in the intent, with a selection mode for acting
 * on several rows. onCreate hands the list to InventoryOrderPointListViewModel, sets up the
 * toolbar and RecyclerView, and observes the view model's LiveData through handlers that are told
 * apart by kind number. The static companion helpers let those handlers replace the whole list or
 * switch selection mode. Both helpers use the binding and adapter, so they need onCreate to have
 * run first. Result launchers are registered as fields so that they exist before the activity
 * starts.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point

import app.binding.AccountManager
import app.adapter.InventoryRecyclerAdapter
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.model.InventoryOrderPoint
import livedata.observeNotNull
import app.databinding.InventoryOrderPointListBinding
import app.databinding.OrderPointListBinding
import androidx.core.content.IntentCompat
import javax.inject.Inject
import app.cysavel.split.DispatchingClickListener
import app.inventory.orderpoint.DisableAllOrderPointWarningsAction
import app.inventory.orderpoint.EnableOrderPointWarningAction
import app.di.GeneratedActivityBase
import app.inventory.orderpoint.OrderPointListActionHandler
import app.inventory.orderpoint.OrderPointResultCallback
import preferences.AppPreferences
import inventorymanager.ui.util.ActivityUtils
class InventoryOrderPointListActivity : GeneratedActivityBase(34) {

    companion object {
        const val NO_FLAG = 0
        /**
         * setOrderPoints rebuilds displayItems first. Then a new adapter replaces the old one,
         * which is detached first so the RecyclerView drops its cached rows.
         */
        @JvmStatic
        fun updateList(activity: InventoryOrderPointListActivity, list: List<InventoryOrderPoint>) {
            (activity.viewModel as InventoryOrderPointListViewModel).setOrderPoints(activity, list)

            activity.binding.recyclerView.adapter = null
            val adapter = InventoryRecyclerAdapter(activity, activity.viewModel as InventoryOrderPointListViewModel)
            activity.adapter = adapter
            activity.binding.recyclerView.adapter = adapter
        }

        /**
         * Leaving selection mode clears the checks. With 3 rows checked, disabling it empties
         * checkedItems and sets hasSelection to false. notifyDataSetChanged then redraws every row
         * so the checkboxes follow isEditMode.
         */
        @JvmStatic
        fun setSelectionMode(activity: InventoryOrderPointListActivity, enabled: Boolean) {
            (activity.viewModel as InventoryOrderPointListViewModel).isEditMode.value = enabled
            activity.binding.toolBar.menu.findItem(R.id.menu_select).setTitle(
                if (enabled) activity.getString(R.string.selectModeMenuEnd) else activity.getString(R.string.selectModeMenuTitle)
            )
            if (!enabled) (activity.viewModel as InventoryOrderPointListViewModel).checkedItems.clear()
            (activity.viewModel as InventoryOrderPointListViewModel).hasSelection.value = (activity.viewModel as InventoryOrderPointListViewModel).checkedItems.isNotEmpty()
            activity.adapter.notifyDataSetChanged()
        }
    }

    lateinit var binding: OrderPointListBinding

    /**
     * Replaced by updateList, so code should read it from this property, not keep its own
     * reference.
     */
    lateinit var adapter: InventoryRecyclerAdapter

    /**
     * Read only for the analytics label at the end of onCreate.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Activity-result launchers must be registered before the activity reaches STARTED, which
     * field initialisation ensures.
     */
    @JvmField
    val pickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrderPointResultCallback(this, 0)
    )

    val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrderPointResultCallback(this, 1)
    )

    /** The stock in/out list opened to register purchase data (its completion reloads the list: OrderPointResultCallback 1). */
    @JvmField
    val braviFenLauncher = editLauncher

    /**
     * Inflates into the base layout's content container and attaches the result there.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_order_point_list_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    /**
     * onCreate casts viewModel right away, so this must have assigned it by then.
     */
    override fun onBindingReady() {
        viewModel = ViewModelProvider(this).get(InventoryOrderPointListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.lifecycleOwner = this
        (binding as InventoryOrderPointListBinding).viewModel = viewModel as InventoryOrderPointListViewModel

        // A missing extra yields an empty list rather than a null.
        val list = IntentCompat.getParcelableArrayListExtra(intent, "inventory_order_point_list", InventoryOrderPoint::class.java)
        (viewModel as InventoryOrderPointListViewModel).setOrderPoints(this, list?.toList() ?: emptyList())

        binding.toolBar.setNavigationOnClickListener(DispatchingClickListener(this, 27))
        AppPreferences.setOnMenuItemClickListener(binding.toolBar, OrderPointListActionHandler(this, 4))
        // The first toolbar menu item is hidden in lite mode.
        binding.toolBar.menu.getItem(0).isVisible = !ActivityUtils.isLiteMode(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = InventoryRecyclerAdapter(this,
            viewModel as InventoryOrderPointListViewModel
        )
        binding.recyclerView.adapter = adapter

        (viewModel as InventoryOrderPointListViewModel).fromPanel.observeNotNull(this,
            OrderPointListActionHandler(this, 0)
        )

        (viewModel as InventoryOrderPointListViewModel).orderPoints.observeNotNull(this,
            OrderPointListActionHandler(this, 1)
        )

        (viewModel as InventoryOrderPointListViewModel).filteredPoints.observeNotNull(this,
            OrderPointListActionHandler(this, 2)
        )

        (viewModel as InventoryOrderPointListViewModel).selectedStocks.observeNotNull(this,
            OrderPointListActionHandler(this, 3)
        )

        (viewModel as InventoryOrderPointListViewModel).processedStocks.observeNotNull(this,
            DisableAllOrderPointWarningsAction(this)
        )

        (viewModel as InventoryOrderPointListViewModel).stockList.observeNotNull(this,
            EnableOrderPointWarningAction(this)
        )

        // The label depends only on the account's base plan: LITE or any other plan.
        trackEvent(
            "発注点切れ一覧を表示",
            if (accountManager.getBasePlan() == BasePlan.LITE) "LitePlanUser" else "FullPlanUser")
    }
}

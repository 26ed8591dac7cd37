/*
 * Shows one stock's details as a list, with toolbar actions and child screens opened through
 * activity-result launchers. The stock arrives serialized in the intent and is reloaded in
 * inflateBinding. onCreate builds the adapter from it, subscribes callbacks to the view model's
 * request events and asks the view model for the field rows. Each onResume requests an incremental
 * sync and checks that the stock still exists, then either rebuilds through refreshStock or shows
 * a blocking dialog. finishWithDeletion reports a deleted stock back to the launching screen.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.show

import android.widget.FrameLayout
import inventorymanager.ui.util.ActivityUtils
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseActivity
import app.callbacks.DialogClickListener
import app.databinding.RecyclerToolbarBinding3
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import app.binding.ViewActionClickListener
import app.di.GeneratedActivityBase
import guide.GuideHelper
import navigation.BackNavigationCallback
import preferences.AppPreferences
import androidx.core.content.ContextCompat
import app.utils.SyncScheduler
import app.inventory.show.InventoryShowCallback
import app.inventory.show.InventoryShowAdapter
import app.inventory.show.ResultCallback
import app.inventory.show.InventoryShowComponent as InjectedComponent
import app.sync2.SyncMode
import tasks.DeferredRunnable
import callback.ResultCallback as LauncherCallback
import app.concurrent.BindingAdapters
class InventoryShowActivity : GeneratedActivityBase(1) {
    /**
     * Set in inflateBinding and replaced by each refreshStock, so openEditScreen and
     * finishWithDeletion always use the latest copy.
     */
    lateinit var stock: Stock
    lateinit var binding: RecyclerToolbarBinding3
    lateinit var adapter: InventoryShowAdapter
    lateinit var injectedComponent: InjectedComponent
    /**
     * One instance is shared by every adapter that refreshStock builds, so photo handling stays
     * the same after a rebuild.
     */
    val photoCallback = InventoryShowCallback(this, 0)
    /**
     * Launchers are field initialisers because the Activity Result API requires registration
     * before the activity is started. Edit, history and move all route their results to
     * ResultCallback kind 0.
     */
    val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))
    val scanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LauncherCallback(18))

    /** The stock's history screen; the stock is reloaded on return. */
    @JvmField
    val historyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

    /** The stock move screen; the stock is reloaded on return. */
    @JvmField
    val moveLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_show_activity,
            baseBinding.contentContainer as FrameLayout, true)

        val i = intent
        // Throws if the extra is missing or is not a Stock, so this screen must be started with
        // EXTRA_STOCK.
        stock = i.getSerializableExtra("EXTRA_STOCK") as Stock
        // The serialized copy may be stale, so the stock is read again.
        stock = stock.reload(this)
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
            defaultViewModelCreationExtras)[InventoryShowViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        val vm = viewModel as InventoryShowViewModel

        // ToolBar
        binding.topAppBar.apply {
            setNavigationOnClickListener(ViewActionClickListener(this@InventoryShowActivity, 4))
            // The screen's own toolbar shows the menu (the activity's options menu has no bar).
            inflateMenu(R.menu.menu_inventory_show)
            AppPreferences.setOnMenuItemClick(
                this, InventoryShowCallback(this@InventoryShowActivity, 8))
        }

        // RecyclerView
        val layout = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layout
        val itemDecoration =
            DividerItemDecoration(this, layout.orientation)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.divider_inventory_show)!!)
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter = InventoryShowAdapter(stock, vm, this).apply { callback = photoCallback }
        adapter.listener = app.inventory.show.ShowListener(this)
        binding.recyclerView.adapter = adapter

        BaseActivity.observeNotNull(vm.detailFieldStates, this, InventoryShowCallback(this, 0))
        BaseActivity.observeNotNull(vm.textCopyRequested, this, InventoryShowCallback(this, 1))
        BaseActivity.observeNotNull(vm.stocktakeCompletedRequested, this, InventoryShowCallback(this, 2))
        BaseActivity.observeNotNull(vm.stocktakeIncompleteRequested, this, InventoryShowCallback(this, 3))
        BaseActivity.observeNotNull(vm.itemCopyRequested, this, InventoryShowCallback(this, 4))
        BaseActivity.observeNotNull(vm.stocktakeCompletedAllRequested, this, InventoryShowCallback(this, 5))
        BaseActivity.observeNotNull(vm.stocktakeIncompleteAllRequested, this, InventoryShowCallback(this, 6))
        BaseActivity.observeNotNull(vm.stateChangeDetected, this, InventoryShowCallback(this, 7))
        // The footer's delete card (InventoryShowCardBinding2) asks to delete the stock.
        BaseActivity.observeNotNull(vm.clickEvent, this, InventoryShowCallback(this, 5))

        // The view model turns the show field names into rows. It drops fixed fields such as title
        // or place, prefixes names outside GuideHelper.STANDARD_FIELD_NAMES with an underscore,
        // and wraps the rest in header and footer rows. For example, [title, note] with note
        // non-standard gives [header_title, header, _note, update_date, update_user_name,
        // user_group, footer]. Item data is fetched only while online.
        vm.loadInventory(this, stock.getCommonId())

        // 編集画面へ遷移
        if (intent.getBooleanExtra("EXTRA_EDIT", false)) {
            // Runs after loading has started, so the editor opens on top of a screen that is
            // already being filled.
            openEditScreen()
        }

        onBackPressedDispatcher.addCallback(BackNavigationCallback(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            R.menu.menu_inventory_show, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Requested every time the screen comes to the front, not only on the first start.
        SyncScheduler.requestSync(
            this, SyncMode.INCREMENTAL
        )

        val stockExists: Boolean
        val s = Stock.get(this, stock.getCommonId())
        // A missing row and a row marked deleted are both treated as gone.
        stockExists = s != null && !s.isDeleted()

        when (stockExists) {
            // On the first start this follows onCreate, so the stock is reloaded and the rows are
            // requested a second time.
            true -> refreshStock()
            false -> {
                // The dialog can't be cancelled, so OK, which closes the screen, is the only way
                // out.
                AlertDialog.Builder(this).setMessage(R.string.ERROR_MESSAGE_INVENTORY_NOT_FOUND)
                    .setPositiveButton(android.R.string.ok, DialogClickListener(this, 1))
                    .setCancelable(false).create().show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        GuideHelper.prepareCoachMark(this)
        val coachMarkEnabled = GuideHelper.isCoachMarkEnabled(this)
        if (coachMarkEnabled) {
            val sp = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", MODE_PRIVATE)
            // Number of coach mark steps already done; 0 when nothing is stored.
            val completedStep = sp.getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0)
            val views = ArrayList<View>()
            BindingAdapters.bindCoachMark(this)
            // With fewer than five completed steps, the next coach mark runs on the main thread
            // after one second.
            if (completedStep < 5) {
                Handler(Looper.getMainLooper()).postDelayed(
                    DeferredRunnable(14, this, views), 1000L)
            }
        }
    }

    /**
     * Ends the screen with RESULT_OK and the stock's common id under EXTRA_DELETE, for the screen
     * that launched this one for a result.
     */
    fun finishWithDeletion() {
        val i = Intent()
        i.putExtra(
            "EXTRA_DELETE", stock.getCommonId())
        setResult(RESULT_OK, i)
        finish()
    }

    fun openEditScreen() {
        if (ActivityUtils.isRestricted(this)) {
            ActivityUtils.showRestrictedMessage(this)
        } else {
            val i = Intent(this, InventoryEditActivity::class.java)
            i.putExtra(
                "EXTRA_STOCK", stock)
            // The editor gets the current stock, and its result goes to ResultCallback kind 0.
            editLauncher.launch(i)
        }
    }

    /**
     * Builds a new adapter because the stock is fixed at construction, reattaches the listener and
     * the shared photo callback, then asks the view model to reload the rows for the refreshed
     * stock.
     */
    fun refreshStock() {
        stock = stock.reload(this)
        val adapter =
            InventoryShowAdapter(stock, viewModel as InventoryShowViewModel, this)
                .apply { callback = photoCallback }
        this.adapter = adapter
        adapter.listener = app.inventory.show.ShowListener(this)
        binding.recyclerView.adapter = adapter
        (viewModel as InventoryShowViewModel).loadInventory(this, stock.getCommonId())
    }

    /** OK on the "stock not found" dialog (app/callbacks/DialogClickListener kind 1): the stock is gone, so the screen closes. */
    fun onDialogConfirmed() {
        finish()
    }

    companion object {
        /** The marker the screen's Java callbacks read before acting (R8 kept a static read of it). */
        const val initMarker = 0
        const val COMPANION_INIT = 0
        const val DEFAULT_FLAG = 0
    }
}

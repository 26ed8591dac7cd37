/*
 * Confirms a list of loading stocks before they are registered as a purchase (loading) or as a
 * packing slip (unloading). onCreate reads the direction and the stocks from the intent or the
 * saved state, and takes the form values from preferences or from a saved intent. It passes them
 * to BraviFenConfirmViewModel.initialize, and from then on the view model's LiveData drives list
 * refreshes, the status popup, the stocktaking warning and registration. The result launchers
 * write picked variants and customers back into the view model. Registration starts from the
 * isProcessing observer and ends in finishWithSync, while onBackPressed returns the form under the
 * keys that onCreate reads from ARG_SAVED_INTENT.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen.confirm

import VariantSettingsRepository
import app.binding.AccountFeature
import app.binding.AccountManager
import app.bravifen.ConfirmListAdapter
import adapter.OptionalAttributesAdapter
import app.bravifen.OptionalAttributesDiffCallback
import dialog.ConfirmDialogBuilder
import app.inventory.dao.AttributeListBinding
import app.di.GeneratedActivityBase
import inventorymanager.ui.util.ActivityUtils
import app.databinding.BraviFenConfirmBinding
import app.base.AppDialog
import preferences.AppPreferences
import ext.setWindowInsets
import livedata.observeNotNull
import rules.LengthLimits
import statement.StatementList
import app.sync.OnSyncListener
import app.device.AppUtils
import validation.TextLengthFilter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.LoadingStock
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus
import com.norvirix.twics.inventorymanager.model.PurchaseStatus
import dagger.hilt.android.AndroidEntryPoint
import io.github.muddz.styleabletoast.StyleableToast
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Hilt injects accountManager before onCreate runs. The view model is created in onBindingReady
 * and read through viewModel(). As an OnSyncListener, each sync callback ends the screen through
 * finishWithSync.
 */
@AndroidEntryPoint
class BraviFenConfirmActivity : GeneratedActivityBase(15), OnSyncListener {
    /**
     * Inflated in inflateBinding into the base layout's content container, so it must not be
     * touched before that call.
     */
    lateinit var binding: BraviFenConfirmBinding

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Bound to scanList in onCreate; most view model observers call notifyDataSetChanged on it
     * because its rows read their values from the view model.
     */
    lateinit var optionalAttributesAdapter: ConfirmListAdapter
    /**
     * Created in onCreate and cleared in onDestroy; the non-null assertions in onCreate depend on
     * it being created just before them.
     */
    var attributeListBinding: AttributeListBinding? = null
    /**
     * Chooses the last step of finishWithSync: true logs a share event and calls releasePurchase,
     * false sets RESULT_OK and finishes.
     */
    private var isShareEnabled: Boolean = false
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. This one reacts the same way to every result
     * code.
     */
    private val purchaseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showDialogOrFinish()
        }
    /**
     * Same as purchaseResultLauncher: any result, cancelled or not, leads to showDialogOrFinish.
     */
    private val deliveryResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showDialogOrFinish()
        }

    /**
     * The variant input opened for a loading stock row and the rows after it (app/adapter/ItemClickHandler
     * kind 6). The edited breakdowns come back flattened ("variant_attributes"); each stock takes
     * back the ones of its own inventory, and stocks without any returned keep theirs.
     */
    @JvmField
    val variantInputLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // getParcelableArrayListExtra without a class argument is deprecated, and a missing
            // extra ends the callback with no change.
            @Suppress("DEPRECATION")
            val attributes = result.data?.getParcelableArrayListExtra<com.norvirix.twics.inventorymanager.model.VariantAttribute>("variant_attributes")
                ?: return@registerForActivityResult
            // Example: stock A with inventory 7 and stock B with inventory 9, against returned
            // attributes for 7 only. A gets the inventory-7 list and B keeps its old one. Stocks
            // with a null inventory id are skipped.
            for (loadingStock in viewModel().loadingStocks) {
                val inventoryId = loadingStock.mStock.mInventoryId ?: continue
                // The returned id is converted with toLong() so it can be compared with the
                // stock's Long inventory id.
                val own = attributes.filter { it.inventoryId.toLong() == inventoryId }
                if (own.isNotEmpty()) loadingStock.mVariantAttributes = own.toMutableList()
            }
            // The attribute lists were replaced in place, so the whole list is redrawn, and the
            // menu is re-evaluated because onPrepareOptionsMenu reads the view model.
            optionalAttributesAdapter.notifyDataSetChanged()
            invalidateOptionsMenu()
        }
    /**
     * The supplier (loading) or delivery destination (unloading) list, opened from the form's
     * customer row (the other version's BraviFenConfirmObserver kind 11); the picked customer
     * (RESULT_CUSTOMER_INFO, as BraviFenResultCallback kind 0 reads it) becomes the name that the
     * purchase / packing slip is registered with. A cancelled pick keeps the name.
     */
    @JvmField
    val customerListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A missing extra, or an extra of another type, fails the safe cast and leaves the
            // name unchanged.
            @Suppress("DEPRECATION")
            val customer = result.data?.extras?.get("RESULT_CUSTOMER_INFO") as? com.norvirix.twics.inventorymanager.model.Customer
                ?: return@registerForActivityResult
            // Both are set: customerName is the fallback that openCustomerList uses, and name is
            // the LiveData whose observer redraws the list.
            viewModel().customerName = customer.name
            viewModel().name.value = customer.name
        }

    /** Opens the customer list: purchase customers when loading, packing slip customers otherwise, the current name preselected. */
    fun openCustomerList() {
        val nextIntent = Intent(this, com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity::class.java)
        // The live name is preferred, and customerName is used when name holds null.
        nextIntent.putExtra("SELECTED_CUSTOMER_NAME", viewModel().name.value ?: viewModel().customerName)
        // isCreateMode picks which customer kind the list shows.
        nextIntent.putExtra("CUSTOMER_TYPE", if (viewModel().isCreateMode) "purchase" else "packing_slip")
        customerListLauncher.launch(nextIntent)
    }

    /**
     * Defaults to loading and is replaced in onCreate by ARG_IS_LOADING, which itself defaults to
     * true.
     */
    private var isLoading: Boolean = true
    /**
     * The same list object becomes loadingStocks and is handed to the view model and the item
     * adapter, so changes to its elements are seen by all of them. It is saved in
     * onSaveInstanceState.
     */
    private var stockList: ArrayList<LoadingStock> = arrayListOf()
    /**
     * Dismissed and cleared in onPause so a dialog does not stay attached to a paused screen.
     */
    private var appDialog: AppDialog? = null

    /**
     * Built in onCreate and shown each time showStatusPopup emits.
     */
    private var statusPopup: ListPopupWindow? = null

    /**
     * A row click may change what can be submitted, so the menu is re-prepared.
     */
    private val itemClickListener: (LoadingStock) -> Unit = {
        invalidateOptionsMenu()
    }

    override fun onSync() {
        finishWithSync()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // attachToRoot is true, so the inflated layout is added straight into the base content
        // container.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_loading_scan_confirm, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onBindingReady() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes; basePlan is reassigned on every binding.
        val model = ViewModelProvider(this)[BraviFenConfirmViewModel::class.java]
        model.basePlan = accountManager.basePlan
        viewModel = model
    }

    /**
     * Cast of the base class's view model; it holds only after onBindingReady has run.
     */
    private fun viewModel() = viewModel as BraviFenConfirmViewModel

    // 棚卸中の警告は、棚卸中かつ在庫0削除がオンの時のみ表示する
    private fun updateAlertInProgressStocktakingVisibility() {
        // A null value in either LiveData counts as false, so the warning stays hidden until both
        // are known to be true.
        val model = viewModel()
        binding.tvAlertInProgressStocktaking.visibility =
            if (model.isInProgressStocktaking.value == true && model.isCheckedDeleteEmptyStock.value == true) View.VISIBLE else View.GONE
    }

    fun showDialogOrFinish() {
        // With data creation enabled, the statement list is shown instead of finishing at once.
        if (viewModel().isCreateEnabled.value == true) {
            StatementList.show(supportFragmentManager)
        } else {
            finishWithSync()
        }
    }

    override fun onBackPressed() {
        // Returns the current form with RESULT_CANCELED under the same keys that onCreate reads
        // from ARG_SAVED_INTENT. The stocks go under RESULT_LOADING_STOCK_LIST.
        val intent = Intent()
        intent.putExtra("RESULT_LOADING_STOCK_LIST", stockList)
        intent.putExtra("ARG_IS_CREATE_LOADING_DATA", viewModel().isCreateLoadingData.value)
        intent.putExtra("ARG_CUSTOMER_NAME", viewModel().name.value)
        intent.putExtra("ARG_MEMO", viewModel().memo.value)
        intent.putExtra("ARG_ETC", viewModel().etc.value)
        intent.putExtra("ARG_IS_CHECKED_DELETE_EMPTY_STOCK", viewModel().isCheckedDeleteEmptyStock.value)
        intent.putExtra("ARG_STATUS", viewModel().status.value)
        intent.putExtra("ARG_PURCHASE_DELIVERY_DATE", viewModel().purchaseDeliveryDate.value)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written false before the dialog is built, so the dialog shows at most once
        // per preferences store, even if this activity is recreated.
        if (AppPreferences.getPrefs(this).getBoolean("SP_KEY_SHOW_NOT_TAKE_OVER_CUSTOMER_DIALOG", true)) {
            AppPreferences.getPrefs(this).edit().putBoolean("SP_KEY_SHOW_NOT_TAKE_OVER_CUSTOMER_DIALOG", false)
                .apply()
            ConfirmDialogBuilder().build(
                supportFragmentManager = supportFragmentManager,
                tag = "BraviFenConfirmActivity",
                title = getString(R.string.not_taken_over_customer_name_title),
                message = getString(R.string.loading_confirm_not_taken_over_customer_name),
                positiveButtonText = getString(R.string.ok_got_it),
            )
        }

        isLoading = intent.getBooleanExtra("ARG_IS_LOADING", true)
        // isInbound mirrors isLoading for the submit step.
        isInbound = isLoading

        if (!isLoading) {
            // For unloading, both setting refreshes run in order on one background thread.
            // shutdown lets the queued task finish and then ends the thread.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(Runnable {
                    VariantSettingsRepository.newInstance(this).refreshItemSettings()
                    VariantSettingsRepository.newInstance(this).refreshShipmentSettings()
                })
            executor.shutdown()
        }

        // A fresh start reads the intent, and a restore reads the bundle written by
        // onSaveInstanceState. hasSet is read only on a fresh start, and a missing restore bundle
        // leaves stockList empty.
        if (savedInstanceState == null) {
            // The unchecked cast throws when the extra is missing, because null cannot be cast to
            // the non-null list type.
            stockList = intent.getSerializableExtra("ARG_LOADING_STOCK_LIST") as ArrayList<LoadingStock>
            hasSet = intent.getBooleanExtra("ARG_HAS_SET", false)
        } else {
            val bundle = savedInstanceState.getBundle("SAVED_ACTIVITY_STATE")
            if (bundle != null) {
                stockList = bundle.getSerializable("LOADING_STOCKS") as ArrayList<LoadingStock>
            }
        }

        loadingStocks = stockList

        // Whether to create purchase or packing slip data defaults to the last choice for this
        // direction, and to true when none has been stored.
        val isCreateData = if (isLoading) {
            AppPreferences.getPrefs(this).getBoolean("SP_KEY_LAST_PURCHASE_CREATE_DATA", true)
        } else {
            AppPreferences.getPrefs(this).getBoolean("SP_KEY_LAST_PACKING_SLIP_CREATE_DATA", true)
        }
        // The previous customer name is carried over only when the matching "use previous"
        // preference for this direction is on; otherwise the name starts empty.
        val customerNameData = if (isLoading && AppPreferences.getPrefs(this).getBoolean("SP_KEY_USE_LOADING_PREVIOUS_CUSTOMER_NAME", false)) {
            AppPreferences.getPrefs(this).getString("SP_KEY_LAST_PURCHASE_CUSTOMER_NAME", "")
        } else if (!isLoading && AppPreferences.getPrefs(this).getBoolean("SP_KEY_USE_UNLOADING_PREVIOUS_CUSTOMER_NAME", false)) {
            AppPreferences.getPrefs(this).getString("SP_KEY_LAST_PACKING_SLIP_CUSTOMER_NAME", "")
        } else {
            ""
        }

        // This preference is also the fallback when a saved intent lacks the delete-empty-stock
        // extra.
        val isCheckedDeleteEmptyStock =
            AppPreferences.getPrefs(this).getBoolean("SP_KEY_IS_CHECKED_DELETE_STOCK_BY_QUANTITY_ZERO", false)
        // Without a saved intent, everything comes from preferences and defaults; with one, its
        // extras override them one by one.
        val savedIntent = ActivityUtils.getParcelableExtraCompat(intent, "ARG_SAVED_INTENT", Intent::class.java) as Intent?
        if (savedIntent == null) {
            viewModel().initialize(
                isLoading,
                stockList,
                isCreateData,
                accountManager.isFunctionAvailable(AccountFeature.PackingSlipAndPurchase),
                customerNameData!!,
                intent.getStringExtra("ARG_MEMO") ?: "",
                intent.getStringExtra("ARG_ETC") ?: "",
                defaultStatus,
                isCheckedDeleteEmptyStock,
                AppUtils.getCurrentDateForServerUploadParam(),
                (application as InventoryManagerApplication).remoteConfig.get("help_record_purchase"),
                (application as InventoryManagerApplication).remoteConfig.get("help_record_delivery"))
        } else {
            // Both a missing status and an empty one fall back to defaultStatus.
            val status = if (TextUtils.isEmpty(savedIntent.getStringExtra("ARG_STATUS"))) {
                defaultStatus
            } else {
                savedIntent.getStringExtra("ARG_STATUS")!!
            }

            viewModel().initialize(
                isLoading,
                stockList,
                savedIntent.getBooleanExtra("ARG_IS_CREATE_LOADING_DATA", isCreateData),
                accountManager.isFunctionAvailable(AccountFeature.PackingSlipAndPurchase),
                if (savedIntent.hasExtra("ARG_CUSTOMER_NAME")) {
                    savedIntent.getStringExtra("ARG_CUSTOMER_NAME") as String
                } else {
                    customerNameData!!
                },
                if (savedIntent.hasExtra("ARG_MEMO")) {
                    savedIntent.getStringExtra("ARG_MEMO") as String
                } else {
                    ""
                },
                if (savedIntent.hasExtra("ARG_ETC")) {
                    savedIntent.getStringExtra("ARG_ETC") as String
                } else {
                    ""
                },
                status,
                savedIntent.getBooleanExtra("ARG_IS_CHECKED_DELETE_EMPTY_STOCK", AppPreferences.getPrefs(this).getBoolean("SP_KEY_IS_CHECKED_DELETE_STOCK_BY_QUANTITY_ZERO", false)),
                savedIntent.getStringExtra("ARG_PURCHASE_DELIVERY_DATE")
                    ?: AppUtils.getCurrentDateForServerUploadParam(),
                (application as InventoryManagerApplication).remoteConfig.get("help_record_purchase"),
                (application as InventoryManagerApplication).remoteConfig.get("help_record_delivery"))
        }

        // Needed so the layout's LiveData bindings update with this activity's lifecycle.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel()
        // The purchase / delivery date beside its label opens the date picker on the date held
        // (yyyy/MM/dd, today when none parses); the picked date goes back to it (DatePickerListener kind 1).
        (binding as app.databinding.BraviFenConfirmBinding4).valueText.setOnClickListener {
            // Today is kept when no date parses. Calendar.MONTH is zero-based, which is what
            // DatePickerDialog expects.
            val cal = java.util.Calendar.getInstance()
            app.util.DateUtils.parseDate(viewModel().purchaseDate.value, "yyyy/MM/dd")?.let { cal.time = it }
            app.util.MainExecutors.showDialog(android.app.DatePickerDialog(this, app.billing.DatePickerListener(viewModel().purchaseDate, 1),
                cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH), cal.get(java.util.Calendar.DAY_OF_MONTH)), this)
        }

        setSupportActionBar(binding.topAppBar)

        // The title follows the direction: supplier for loading, receiving source otherwise.
        val title = if (isLoading) R.string.select_supplier_title else R.string.select_receiving_source_title
        binding.topAppBar.setTitle(title)
        binding.topAppBar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The toolbar's top margin is set to the system bar inset so it sits below the status bar.
        binding.topAppBar.setWindowInsets { v: View?, windowInsets: WindowInsetsCompat ->
            val systemToolbar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v as MaterialToolbar).updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = systemToolbar.top }
        }

        binding.iconView.setColorFilter(Color.parseColor("#000000"))
        val layoutManager = LinearLayoutManager(this)
        binding.itemList.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        // The divider drawable is asserted non-null; a missing resource throws here.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.thin_divider)!!)
        binding.itemList.addItemDecoration(itemDecoration)
        // The creation, linked and delete-empty flags are read once at this point and passed as
        // plain booleans.
        binding.itemList.adapter = OptionalAttributesAdapter(
            stockList, isLoading, viewModel().isCreateLoadingData.value == true, viewModel().isLinked.value == true, viewModel().isCheckedDeleteEmptyStock.value == true, this, viewModel().name.value)
            .apply {
                onItemClickListener = itemClickListener
            }

        // The attribute binding is created before the adapter that takes it as callback, and
        // attached afterwards.
        attributeListBinding = AttributeListBinding(this)

        optionalAttributesAdapter = ConfirmListAdapter(OptionalAttributesDiffCallback.INSTANCE).apply {
            this.source = emptyList<Any?>()
            this.data = viewModel()
            this.callback = attributeListBinding
        }
        attributeListBinding!!.attach(this)

        // Note and code are limited to 255 characters and name to 250. The quantity limit of 250
        // applies only when loading.
        attributeListBinding!!.addEntry(TextLengthFilter(binding.noteInput).apply { this.add(LengthLimits.max(this@BraviFenConfirmActivity, 255)) })
        attributeListBinding!!.addEntry(TextLengthFilter(binding.codeInput).apply { this.add(LengthLimits.max(this@BraviFenConfirmActivity, 255)) })
        attributeListBinding!!.addEntry(TextLengthFilter(binding.nameInput).apply { this.add(LengthLimits.limit(this@BraviFenConfirmActivity, 250)) })
        if (isLoading) {
            attributeListBinding!!.addEntry(TextLengthFilter(binding.quantityInput).apply { this.add(LengthLimits.limit(this@BraviFenConfirmActivity, 250)) })
        }

        // hasSet comes from ARG_HAS_SET on a fresh start, or keeps its previous value in the
        // companion object.
        if (hasSet) {
            binding.hintText.visibility = View.VISIBLE
        } else {
            binding.hintText.visibility = View.GONE
        }

        val loadingStockList = binding.scanList
        loadingStockList.setHasFixedSize(true)
        loadingStockList.layoutManager = LinearLayoutManager(this)
        loadingStockList.adapter = optionalAttributesAdapter
        // ステータス選択用のListPopupWindow
        val popUp = ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle)
        popUp.anchorView = binding.submitButton
        popUp.setAdapter(ArrayAdapter(this, R.layout.loading_scan_target_item, statusLabels))
        popUp.isModal = true
        popUp.setOnItemClickListener { _, _, position, _ ->
            viewModel().selectStatus(position)
            popUp.dismiss()
        }
        statusPopup = popUp

        // Switching data creation changes whether submitting is allowed, so the menu is
        // re-prepared.
        viewModel().isCreateLoadingData.observe(this, Observer {
            invalidateOptionsMenu()
        })
        viewModel().showStatusPopup.observeNotNull(this) {
            statusPopup?.show()
        }
        viewModel().isStatusVisible.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().name.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().isDeliveryDateVisible.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().status.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        // The stocktaking warning depends on two values, and each of them recomputes it.
        viewModel().isCheckedDeleteEmptyStock.observe(this, Observer {
            updateAlertInProgressStocktakingVisibility()
        })
        viewModel().isLinked.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().isMemoVisible.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().isEtcVisible.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().isLoadingCustomerLabelVisible.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().registerEvent.observeNotNull(this) {
            optionalAttributesAdapter.notifyDataSetChanged()
        }
        viewModel().messageEvent.observeNotNull(this) {
            optionalAttributesAdapter.notifyDataSetChanged()
        }
        viewModel().customerNameState.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().deliveryDateState.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().helpLinkState.observe(this, Observer {
            optionalAttributesAdapter.notifyDataSetChanged()
        })
        viewModel().customerLabelEvent.observeNotNull(this) {
            optionalAttributesAdapter.notifyDataSetChanged()
        }
        viewModel().isInProgressStocktaking.observeNotNull(this) {
            updateAlertInProgressStocktakingVisibility()
        }
        // The customer row (BraviFenConfirmBinding4 click 3) sets toastMessage: pick the customer.
        viewModel().toastMessage.observeNotNull(this) {
            openCustomerList()
        }
        // Called last so that the registration observers attach after the form state is in place.
        observeRegistration()
    }

    /** Registering the purchase / packing slip went through (DispatchTask kind 23's callbacks). */
    private fun observeRegistration() {
        // Only true finishes; false leaves the screen open.
        viewModel().registered.observeNotNull(this) {
            if (it) {
                finishWithSync()
            }
        }
        // The confirm button (BraviFenConfirmBinding4 click 2) sets isProcessing: register the
        // stock change (DispatchTask kind 23: a purchase / packing slip, or the local change).
        viewModel().isProcessing.observeNotNull(this) {
            if (it) {
                // Reset before dispatching, because LiveData replays its last value to new
                // observers and a lingering true would dispatch again, for example after
                // recreation.
                viewModel().isProcessing.value = false
                app.evaluation.DispatchTask<Any?>(this, 23).invoke()
            }
        }
    }

    /** Keeps the list for a restore, which onCreate reads back from SAVED_ACTIVITY_STATE. */
    override fun onSaveInstanceState(outState: Bundle) {
        // The list is nested in its own bundle under SAVED_ACTIVITY_STATE, which is the key
        // onCreate looks up.
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putSerializable("LOADING_STOCKS", stockList)
        outState.putBundle("SAVED_ACTIVITY_STATE", bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.norvirix.twics.inventorymanager.R.menu.receive_confirm_option, menu)
        // The submit item's title names the date kind: purchase date when loading, delivery date
        // otherwise.
        menu?.findItem(com.norvirix.twics.inventorymanager.R.id.action_submit_receiving)?.setTitle(if (isLoading) {
            R.string.purchase_date
        } else {
            R.string.delivery_date
        })
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so it does not hold the destroyed activity.
        attributeListBinding = null
    }

    override fun onPause() {
        super.onPause()
        // A dialog still open when the screen pauses is dismissed and forgotten.
        appDialog?.dismiss()
        appDialog = null
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(com.norvirix.twics.inventorymanager.R.id.action_submit_receiving)
        // With the feature, submit is enabled when creation is allowed or when no data is being
        // created. Example: creating with isCreateEnabled false gives disabled. Without the
        // feature, submit is enabled only when no data is created.
        if (accountManager.isFunctionAvailable(AccountFeature.PackingSlipAndPurchase)) {
            menuItem?.isEnabled = viewModel().isCreateEnabled.value == true || viewModel().isCreateLoadingData.value == false
        } else {
            menuItem?.isEnabled = viewModel().isCreateLoadingData.value == false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Recomputed on each read. Loading uses the last stored purchase status (default PURCHASED);
     * unloading uses BEFORE_DELIVERY under an active subscription, or else the last stored
     * delivery status (default DELIVERED). The result is the localized display string.
     */
    val defaultStatus: String
        get() = getString(
            if (isLoading) PurchaseStatus.convert(AppPreferences.getPrefs(this).getString("SP_KEY_LAST_PURCHASE_STATUS_VALUE", PurchaseStatus.PURCHASED.value)).displayString
            else {
                if (accountManager.subscriptionActive) {
                    PackingSlipStatus.convert(PackingSlipStatus.BEFORE_DELIVERY.value).displayString
                } else {
                    PackingSlipStatus.convert(AppPreferences.getPrefs(this).getString("SP_KEY_LAST_DELIVER_STATUS_VALUE", PackingSlipStatus.DELIVERED.value)).displayString
                }
            }
        )

    /**
     * @return 選択可能なステータスの表示文字列
     */
    /** The status popup's labels (the Java popup listener's name of statusLabels). */
    fun getItems(): List<String> = statusLabels

    /**
     * Under an active subscription, unloading offers the single label BEFORE_DELIVERY, matching
     * what defaultStatus returns in that case.
     */
    val statusLabels: List<String>
        get() = if (isLoading) {
            PurchaseStatus.getStatusInDisplayOrder().map { getString(it.displayString) }
        } else {
            if (accountManager.subscriptionActive) {
                listOf(getString(PackingSlipStatus.BEFORE_DELIVERY.displayString))
            } else {
                PackingSlipStatus.getStatusInDisplayOrder().map { getString(it.displayString) }
            }
        }


    fun finishWithSync() {
        // Deletion runs only for unloading with the empty-stock option on and a non-null list, and
        // it waits one second before deleting each stock.
        if (!isLoading && viewModel().isCheckedDeleteEmptyStock.value == true && stocksToDelete != null) {
            Thread.sleep(1000)
            stocksToDelete!!.forEach {
                it.mStock.delete(this)
            }
            // Inside the deletion branch the statement list may be shown here, and the activity
            // then finishes through its OK, not below.
            if (viewModel().isCreateEnabled.value == true) {
                StatementList.show(supportFragmentManager)
                return
            }
        }

        // The success message follows the direction: received for loading, delivered otherwise.
        if (isLoading) {
            StyleableToast.makeText(this, getString(R.string.registered_all_receive), Toast.LENGTH_LONG, R.style.AppToast)
                .show()
        } else {
            StyleableToast.makeText(this, getString(R.string.registered_all_deliver), Toast.LENGTH_LONG, R.style.AppToast)
                .show()
        }

        // Sharing hands control to releasePurchase instead of finishing here.
        if (isShareEnabled) {
            (application as InventoryManagerApplication).logGeneralEvent("入庫登録してSNSやメールで連絡を実行", null)
            viewModel().releasePurchase()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A private alias of zeroQuantityStocks, which the submit step fills.
     */
    private var stocksToDelete: ArrayList<LoadingStock>?
        get() = zeroQuantityStocks
        set(value) {
            zeroQuantityStocks = value
        }

    // The names the submit step (app/evaluation/DispatchTask.submitBraviFen, kind 23) uses.

    /** Loading (purchase) rather than unloading (packing slip); the same as isLoading. */
    @JvmField
    var isInbound = true

    /** The stocks this screen confirms (the same list as stockList). */
    @JvmField
    var loadingStocks: ArrayList<LoadingStock> = arrayListOf()

    /** Stocks left at zero by this unloading; deleted on finishing when the empty-stock option is on. */
    @JvmField
    var zeroQuantityStocks: ArrayList<LoadingStock>? = null

    /** The stocks were applied locally (no data created): finish the way a registration does. */
    fun finishLoading() {
        // Finishes exactly as a registration does, deletions and messages included.
        finishWithSync()
    }

    /** A request is being prepared (may be called off the main thread): the base progress shows. */
    fun showLoading() {
        // runOnUiThread runs the block immediately when already on the main thread and posts it
        // otherwise.
        runOnUiThread {
            sendResult(null, true)
        }
    }

    companion object {

        /**
         * The value behind ENABLED.
         */
        const val DEFAULT_ENABLED = false

        /** Read by the Java date pickers before acting (no flag). */
        @JvmField
        val INITIAL_FLAG = false

        /** Read by the Java popup listener before acting (the default enabled state). */
        @JvmField
        val ENABLED = DEFAULT_ENABLED

        /** Read by the compiled callers before they use this screen (class initialisation only). */
        @JvmField
        val scanEnabled = false
        /**
         * Lives in the companion object, so one value is shared by every instance in the process,
         * and it outlives the activity that set it.
         */
        var hasSet: Boolean = false
    }

}

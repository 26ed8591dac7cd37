/*
 * Runs the screen for editing a list of stock being loaded or unloaded. onCreate copies the
 * stocks, step amount, selection and mode from the launching Intent into ListLoadingViewModel,
 * then binds the layout and wires clicks, the list and LiveData observers to ListLoadingHandler
 * instances. Each handler is told apart only by the integer passed with the activity. Because
 * onCreate reads binding and viewModel right after super.onCreate returns, both must already be
 * set by then through inflateBinding and onBindingReady. Saving goes through
 * showSaveConfirmDialog, whose buttons run LoadingSaveAction.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen

import app.binding.AccountManager
import app.binding.ViewActionClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.FunctionObserver
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.LoadingStock
import app.databinding.BraviFenBindingBase
import dialog.ConfirmDialogBuilder
import app.dialog.SimpleButtonItem
import app.dialog.MessageItem
import app.inventory.bravifen.MultiActivityBase
import app.inventory.bravifen.LoadingSaveAction
import app.inventory.bravifen.ListLoadingHandler
import app.inventory.bravifen.LoadingStockAdapter
import app.inventory.bravifen.LoadingResultCallback
import app.summary.EditorActionHandler
import preferences.AppPreferences
import util.setOnSingleClickListener
import java.math.BigDecimal

/**
 * 積込リスト編集画面のActivity
 */
class ListLoadingActivity :
    MultiActivityBase(0) {

    /**
     * lateinit, so reading it before inflateBinding has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BraviFenBindingBase

    /**
     * Stays null until onCreate builds it; showSaveConfirmDialog treats a null helper as an active
     * subscription.
     */
    var helper: AccountManager? = null

    /**
     * Filled from the ARG_SAVED_INTENT extra in onCreate, and null when that extra is absent.
     */
    @JvmField
    var savedIntent: Intent? = null

    /** What the layout calls for the screen's actions: the presenter of the base screen. */
    val contentState: app.inventory.edit.GenericCallbackAdapter?
        get() = presenter

    /**
     * It is registered as a field initializer because AndroidX requires registerForActivityResult
     * to be called before the activity is started. The result goes to a LoadingResultCallback with
     * code 0.
     */
    @JvmField
    val stockPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { LoadingResultCallback(this, 0).onActivityResult(it) }
    )

    /**
     * This launcher matches stockPickerLauncher except that its results reach
     * LoadingResultCallback with code 1.
     */
    @JvmField
    val scanResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { LoadingResultCallback(this, 1).onActivityResult(it) }
    )

    /**
     * super runs first because baseBinding.contentContainer must exist; passing true attaches the
     * inflated layout to that container.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_list_loading,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    /**
     * ViewModelProvider returns the same instance for as long as the activity's ViewModelStore
     * lives, so the list survives rotation.
     */
    override fun onBindingReady() {
        viewModel = ViewModelProvider(this)[ListLoadingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.contentBinding.signText.text = if ((viewModel as ListLoadingViewModel).isAddMode) "+" else "-"
        // It is built in onCreate rather than at construction because it needs this activity as
        // its argument.
        helper = AccountManager(this)

        // 値の初期化 (Intentから)
        // Only a new view model takes them; one kept across a rotation holds the user's scans.
        if (lastNonConfigurationInstance == null) {
            (viewModel as ListLoadingViewModel).stockList.value = (intent.getSerializableExtra("EXTRA_LOADING_STOCKS") as? ArrayList<LoadingStock>)
                ?: ArrayList()
        }
        (viewModel as ListLoadingViewModel).unitStep.value = (intent.getSerializableExtra("EXTRA_LOADING_AMOUNT") as? BigDecimal) ?: BigDecimal.ONE
        // Only an explicit false copies the selection. When isBulkMode is null or true, null ==
        // false evaluates false and selectedStock is left as it is.
        if ((viewModel as ListLoadingViewModel).isBulkMode.value == false) {
            (viewModel as ListLoadingViewModel).selectedStock.value = intent.getSerializableExtra("EXTRA_LOADING_STOCK") as? LoadingStock
        }
        (viewModel as ListLoadingViewModel).currentStock = intent.getSerializableExtra("EXTRA_LOADING_STOCK") as? LoadingStock

        (viewModel as ListLoadingViewModel).loadingStocks.value = (intent.getSerializableExtra("EXTRA_LOADING_SET_LIST") as? ArrayList<LoadingStock>)
            ?: ArrayList()
        // getParcelableExtra returns null when the key is missing, which leaves savedIntent null.
        savedIntent = intent.getParcelableExtra("ARG_SAVED_INTENT")

        (viewModel as ListLoadingViewModel).run {
            isAddMode = intent.getBooleanExtra("EXTRA_IS_LOADING", true)
            // totalAmount is totalQuantity plus signedUnit. If totalQuantity has no value, the
            // safe call makes totalAmount null instead of throwing.
            totalAmount.value = this.totalQuantity.value?.add(signedUnit)
            // lastAddedQuantity is +1 when adding and -1 when removing, so later arithmetic can
            // add it without checking the mode.
            // A view model kept across a rotation keeps the step its last scan added.
            if (lastNonConfigurationInstance == null) lastDelta = if (isAddMode) BigDecimal.ONE else BigDecimal.ONE.negate()
        }

        // Each mode writes "List" under its own preference key, so adding and removing keep
        // separate values. apply() writes asynchronously.
        if ((viewModel as ListLoadingViewModel).isAddMode) {
            trackEventWithParams("入庫スキャンから入庫一覧へ移動", "", null)
            AppPreferences.getPreferences(this).edit().putString("SP_KEY_INIT_LOADING_SCAN_TAB", "List").apply()
        } else {
            trackEventWithParams("出庫スキャンから出庫一覧へ移動", "", null)
            AppPreferences.getPreferences(this).edit().putString("SP_KEY_INIT_UNLOADING_SCAN_TAB", "List").apply()
        }

        // Rebuilds the toolbar menu so it reflects the mode that was just read.
        invalidateOptionsMenu()

        // バインディング初期化
        binding.viewModel = viewModel as ListLoadingViewModel
        // It must be set after binding.viewModel so that layout expressions see both values.
        binding.contentState = contentState

        // 方式ごとの追加処理
        if ((viewModel as ListLoadingViewModel).isAddMode) {
            binding.contentBinding.signText.text = "+"
        } else {
            binding.contentBinding.signText.text = "-"
        }

        // レイアウト初期化
        val title = if ((viewModel as ListLoadingViewModel).isAddMode) R.string.editor_title_new_lading else R.string.editor_title_new_unloading
        val toolbar = binding.toolbar
        toolbar.setTitle(title)
        // The navigation icon uses ViewActionClickListener code 22. The menu items use
        // ListLoadingHandler code 18, and the edit item's action view uses code 19.
        toolbar.setNavigationOnClickListener(ViewActionClickListener(this, 22))
        AppPreferences.setOnMenuItemClick(toolbar, ListLoadingHandler(this, 18))

        // When the item has no action view this is null and no single-click listener is attached.
        val actionView = toolbar.menu.findItem(R.id.action_edit).actionView
        if (actionView != null) {
            setOnSingleClickListener(actionView, ListLoadingHandler(this, 19))
        }

        // The status row shows its trailing icon and tints the icon and the title with the same
        // color resource.
        val statusBinding = binding.statusBinding
        (statusBinding.trailingIcon as ImageView).visibility = View.VISIBLE
        (statusBinding.icon as ImageView).setColorFilter(ResourcesCompat.getColor(resources, 2131100545, null))
        (statusBinding.titleText as TextView).setTextColor(ResourcesCompat.getColor(resources, 2131100545, null))
        // The keyword field's editor action, such as the keyboard search key, goes to
        // EditorActionHandler code 4.
        binding.listBinding.keywordInput.setOnEditorActionListener(
            EditorActionHandler(this, 4)
        )

        // The five tappable areas use handler codes 13 through 17 in this order: status row,
        // operation, list, detail, delete.
        setOnSingleClickListener(binding.statusBinding.containerView as LinearLayout, ListLoadingHandler(this, 13))
        val contentBinding = binding.contentBinding
        setOnSingleClickListener(contentBinding.operation, ListLoadingHandler(this, 14))
        setOnSingleClickListener(contentBinding.listContainer, ListLoadingHandler(this, 15))
        setOnSingleClickListener(contentBinding.detailContainer, ListLoadingHandler(this, 16))
        setOnSingleClickListener(contentBinding.deleteButton, ListLoadingHandler(this, 17))

        // The same query source feeds the adapter and then adapterList, so the list starts out
        // showing what the source currently holds.
        val source = query
        adapter = LoadingStockAdapter(
            viewModel as ListLoadingViewModel, this, source
        )
        val recyclerView = binding.listContent.recyclerView
        val refreshLayout = binding.listContent.refreshLayout
        // The RecyclerView and refresh layout are set up before the sort fields and the saved
        // search query are restored.
        setupRecyclerView(recyclerView, adapter, refreshLayout)
        buildSortFields()
        restoreSearchQuery()

        (viewModel as ListLoadingViewModel).adapterList.value = source.currentItems()
        // adapterList is filled before the base observers attach. The observers below use this
        // activity as lifecycle owner, so they stop at destroy, and they map each LiveData to
        // handler codes 0 through 12.
        super.observeViewModel()

        // ライフサイクルと紐づくLiveDataのObserve
        (viewModel as ListLoadingViewModel).categoryFilter.observe(this, FunctionObserver(16, ListLoadingHandler(this, 4)))
        (viewModel as ListLoadingViewModel).isBulkMode.observe(this, FunctionObserver(16, ListLoadingHandler(this, 5)))
        (viewModel as ListLoadingViewModel).unitStep.observe(this, FunctionObserver(16, ListLoadingHandler(this, 6)))
        (viewModel as ListLoadingViewModel).totalQuantity.observe(this, FunctionObserver(16, ListLoadingHandler(this, 7)))
        (viewModel as ListLoadingViewModel).totalAmount.observe(this, FunctionObserver(16, ListLoadingHandler(this, 8)))
        (viewModel as ListLoadingViewModel).isConfirmed.observe(this, FunctionObserver(16, ListLoadingHandler(this, 9)))
        (viewModel as ListLoadingViewModel).stockList.observe(this, FunctionObserver(16, ListLoadingHandler(this, 10)))
        (viewModel as ListLoadingViewModel).stockCount.observe(this, FunctionObserver(16, ListLoadingHandler(this, 11)))
        (viewModel as ListLoadingViewModel).selectedStock.observe(this, FunctionObserver(16, ListLoadingHandler(this, 12)))
        (viewModel as ListLoadingViewModel).canConfirm.observe(this, FunctionObserver(16, ListLoadingHandler(this, 0)))
        (viewModel as ListLoadingViewModel).canDelete.observe(this, FunctionObserver(16, ListLoadingHandler(this, 1)))
        (viewModel as ListLoadingViewModel).canEdit.observe(this, FunctionObserver(16, ListLoadingHandler(this, 2)))
        (viewModel as ListLoadingViewModel).isInitialized.observe(this, FunctionObserver(16, ListLoadingHandler(this, 3)))
    }

    // ------------------------------
    // UI制御
    // ------------------------------

    fun showSaveConfirmDialog() {
        // ダイアログ設定
        val actions = arrayListOf(SimpleButtonItem(getString(R.string.list_loading_actions), LoadingSaveAction(this, 1)))
        // The mode decides which title the extra button gets.
        val titleStr = if ((viewModel as ListLoadingViewModel).isAddMode) getString(R.string.caution_highlander_w) else getString(R.string.caution_highlander_uw)
        // A missing helper counts as active (true).
        val subscriptionActive = helper?.isSubscriptionActive() ?: true
        // The second button is added when adding, or when removing without an active subscription.
        // For example, removing with an active subscription leaves only the first action.
        if ((viewModel as ListLoadingViewModel).isAddMode || !subscriptionActive) {
            actions.add(SimpleButtonItem(titleStr, R.color.stock_form_save_colors, R.color.plan_info_content_modifier_build2, R.color.stock_form_save_colors, LoadingSaveAction(this, 0)))
        }
        // The dialog is a ConfirmDialogBuilder created with argument 1.
        val sheet = ConfirmDialogBuilder(1)
        val fragmentManager = supportFragmentManager
        val title = getString(R.string.common_notice)
        val choices = arrayListOf(MessageItem(getString(R.string.list_loading_choices), null))
        val cancelText = getString(android.R.string.cancel)
        // Arguments are positional. The tag is "ListLoadingActivity", the title is the common
        // notice string, the message list is choices, the buttons are actions, and the cancel
        // label is the platform's standard text.
        sheet.show(
            fragmentManager,
            "ListLoadingActivity",
            null,
            title,
            null,
            null,
            null,
            cancelText,
            0,
            null,
            false,
            choices,
            null,
            actions,
            true
        )
    }

    /** The list's adapter (the result callback's name). */
    fun getStockAdapter(): Any? = adapter

    /** The list's adapter (LoadingStockAdapter), as the Java handlers read it. */
    fun getLoadingStockAdapter(): Any? = adapter

    /** The fragment manager (the R8 name the Java handlers call it by). */
    fun s0(): androidx.fragment.app.FragmentManager = supportFragmentManager

    /** The toolbar's establish (confirm) item: the same confirm flow as the confirm button. */
    fun handleMenuAction() {
        (viewModel as ListLoadingViewModel).canEdit.value = true
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * JvmStatic lets Java handlers call it as a static method, passing the activity
         * explicitly.
         */
        @JvmStatic
        fun showConfirmDialog(activity: ListLoadingActivity) {
            // Delegates to the instance method, so both entry points build the same dialog.
            activity.showSaveConfirmDialog()
        }
    }
}

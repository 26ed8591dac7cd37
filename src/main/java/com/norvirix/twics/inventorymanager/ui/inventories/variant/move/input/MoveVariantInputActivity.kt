/*
 * Runs the screen that moves a stock variant's quantity to another variant. It inflates its layout
 * into the base activity's content container, takes a MoveVariantInputViewModel, wires the
 * toolbar, quantity field, list and buttons, then starts LoadStockVariantJob with the stock and id
 * read from the launching intent. Each of the view model's nine LiveData fields is observed
 * through a MoveVariantInputUpdater with its own kind number. Both screen refreshes depend on
 * hasChanges, so they show a move only once some variant item differs from its original. onSync
 * leaves for the variant list with the stock and a transferred flag.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input

import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.FieldTextWatcher
import livedata.observeNotNull
import app.databinding.SearchToolbarBinding
import app.di.GeneratedActivityBase
import app.inventory.moveinput.ActivityExtraProvider
import app.inventory.moveinput.FinishClickListener
import app.inventory.moveinput.LoadStockVariantJob
import app.inventory.moveinput.MoveVariantInputResultCallback
import app.inventory.moveinput.MoveVariantInputUpdater
import app.sync.OnSyncListener
import app.ui.listeners.MixedItemAdapter
import app.views.bindClick
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Implements OnSyncListener so that onSync is where the screen hands off to the variant list.
 */
class MoveVariantInputActivity : GeneratedActivityBase(8), OnSyncListener {
    companion object {
        const val NO_FLAG = 0

        /** [updateSubmitButton] of [activity], as the screen's Java observers call it. */
        @JvmStatic
        fun updateSubmitButton(activity: MoveVariantInputActivity) = activity.updateSubmitButton()

        /** [updateQuantityViews] of [activity], as the screen's Java observers call it. */
        @JvmStatic
        fun updateQuantityViews(activity: MoveVariantInputActivity) = activity.updateQuantityViews()
    }

    /**
     * Set in inflateBinding, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchToolbarBinding
    lateinit var adapter: MixedItemAdapter

    /**
     * Read lazily on first access, so the intent must already be attached. Both onCreate's load
     * job and onSync read it.
     */
    val stock: Stock by lazy(ActivityExtraProvider<Stock>(this, 1))
    /**
     * Widened to Long when handed to LoadStockVariantJob.
     */
    private val id: Number by lazy(ActivityExtraProvider<Number>(this, 0))

    /**
     * Registered at field initialisation because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val inventoryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MoveVariantInputResultCallback(this, 0))

    @JvmField val transferLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MoveVariantInputResultCallback(this, 1))

    /** The scan screen's launcher (its variant id goes to MoveVariantInputResultCallback 0). */
    @JvmField
    val inventoryLauncher: androidx.activity.result.ActivityResultLauncher<Intent> = inventoryResult

    /** The move is being saved: the base progress shows while the view model is busy. */
    fun showLoading() {
        // Called from the submit's worker thread (DispatchRunnable kind 14).
        (viewModel as MoveVariantInputViewModel).busy.postValue(true)
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // Inflating with attachToParent set to true places the screen's views inside the base
        // layout's content container.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.move_variant_input_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onBindingReady() {
        // Every later cast of viewModel to MoveVariantInputViewModel assumes this assignment has
        // already happened.
        viewModel = ViewModelProvider(this)[MoveVariantInputViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the binding's LiveData expressions update only while this activity's lifecycle is
        // active.
        binding.lifecycleOwner = this

        with(binding) {
            toolbar.setNavigationOnClickListener(FinishClickListener(this@MoveVariantInputActivity, 0))
            footerLayout.removeAllViews()
            // The adapter gets the view model directly, so list rows see the same LiveData state
            // as the observers below.
            adapter = MixedItemAdapter(viewModel as MoveVariantInputViewModel, this@MoveVariantInputActivity)

            inputTransferringQuantity.addTextChangedListener(FieldTextWatcher(this@MoveVariantInputActivity, 3))
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@MoveVariantInputActivity)
            filterContainer.bindClick(MoveVariantInputUpdater(this@MoveVariantInputActivity, 9))
            searchButton.bindClick(MoveVariantInputUpdater(this@MoveVariantInputActivity, 10))
            toolbar.setNavigationOnClickListener(FinishClickListener(this@MoveVariantInputActivity, 1))
        }
        (viewModel as MoveVariantInputViewModel).loading.observeNotNull(this, MoveVariantInputUpdater(this, 0))
        (viewModel as MoveVariantInputViewModel).availableQuantity.observeNotNull(this, MoveVariantInputUpdater(this, 1))
        (viewModel as MoveVariantInputViewModel).variantList.observeNotNull(this, MoveVariantInputUpdater(this, 2))
        (viewModel as MoveVariantInputViewModel).inputQuantity.observe(this, MoveVariantInputUpdater(this, 3))
        (viewModel as MoveVariantInputViewModel).destinationQuantity.observeNotNull(this, MoveVariantInputUpdater(this, 4))
        (viewModel as MoveVariantInputViewModel).validationErrors.observeNotNull(this, MoveVariantInputUpdater(this, 5))
        (viewModel as MoveVariantInputViewModel).originalItems.observe(this, MoveVariantInputUpdater(this, 6))
        (viewModel as MoveVariantInputViewModel).variantSelection.observe(this, MoveVariantInputUpdater(this, 7))
        (viewModel as MoveVariantInputViewModel).saveResult.observeNotNull(this, MoveVariantInputUpdater(this, 8))

        // Launched in viewModelScope, so the load survives configuration changes and is cancelled
        // when the view model is cleared.
        val model = viewModel as MoveVariantInputViewModel
        @Suppress("UNCHECKED_CAST")
        model.viewModelScope.launch(block = LoadStockVariantJob(stock, model, id.toLong(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * 保存ボタンが有効か無効かを管理する
     */
    fun updateSubmitButton() {
        // hasChanges is true only when a selected item shares an id with an original item but
        // holds a different value, and inputQuantity is non-null. For example, original id 5 "Red"
        // and selected id 5 "Blue" enables the button, while matching or empty selections disable
        // it.
        if ((viewModel as MoveVariantInputViewModel).hasChanges()) {
            binding.searchButton.isEnabled = true
            binding.searchButton.isClickable = true
        } else {
            binding.searchButton.isEnabled = false
            binding.searchButton.isClickable = false
        }
    }

    /**
     * 数量をトップとサブタイトルの欄の形式に従って表示させる
     */
    fun updateQuantityViews() {
        // With no change, only the header is rewritten and the subtitle keeps its previous text.
        if (!(viewModel as MoveVariantInputViewModel).hasChanges()) {
            // A null destination quantity falls back to zero, so the header still shows zero
            // followed by the stock's unit.
            val quantity = (viewModel as MoveVariantInputViewModel).destinationQuantity.value ?: BigDecimal.ZERO
            binding.headerText.text =
                (viewModel as MoveVariantInputViewModel).formatQuantity(
                    stock,
                    quantity
                )
        } else {
            // 元の在庫マイナス入力数字
            // 入力数字プラス転送先数値
            val inputQuantity = (viewModel as MoveVariantInputViewModel).inputQuantity.value ?: BigDecimal.ZERO
            // The subtitle shows what the source keeps. With 10 available and 3 entered, it shows
            // formatCurrency(7) followed by the unit, and the header shows destination plus input,
            // for example 4 + 3 = 7.
            val source = (viewModel as MoveVariantInputViewModel).availableQuantity.value ?: BigDecimal.ZERO
            binding.subtitleText.text =
                (viewModel as MoveVariantInputViewModel).formatQuantity(
                    stock,
                    source.subtract(inputQuantity)
                )

            val destination = (viewModel as MoveVariantInputViewModel).destinationQuantity.value ?: BigDecimal.ZERO
            binding.headerText.text =
                (viewModel as MoveVariantInputViewModel).formatQuantity(
                    stock,
                    destination.add(inputQuantity)
                )
        }
    }

    override fun onSync() {
        val intent = Intent(this, InventoryVariantListActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the task, the
        // activities above it, including this one, are finished and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("EXTRA_STOCK", stock)
        // Tells the list screen it was reached after a variant transfer.
        intent.putExtra("EXTRA_IS_VARIANT_TRANSFERRED", true)
        startActivity(intent)
    }
}

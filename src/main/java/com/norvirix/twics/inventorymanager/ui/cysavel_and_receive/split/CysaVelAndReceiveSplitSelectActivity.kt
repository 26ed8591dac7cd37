/*
 * Shows the lines of a purchase or a packing slip so the user can choose which one to split.
 * onCreate picks the source from "is_loading", turns each line into a PurchaseItemSplit or a
 * PackingSlipItemSplit, and stores that same list in CysaVelAndReceiveSplitSelectViewModel both as
 * originalDataList and as the first value of selectedItems. A RecyclerView adapter built on the
 * same view model shows the list, and four LiveData fields are observed through
 * PackingSlipSplitSelectHandler instances. Results from a launched activity go to
 * LoadReceivingDetailsCoroutine, and confirmExit asks before leaving when hasUnsavedChanges is
 * true.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split

import app.dialog.ScreenCallbacks
import app.adapter.InventoryRecyclerAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.GeneratedActivityBase
import app.views.bindClick
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.PackingSlipItemSplit
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.PurchaseItemSplit
import livedata.observeNotNull
import androidx.core.content.IntentCompat
import app.databinding.CysaVelSplitBinding
import dialog.ConfirmDialogBuilder
import app.callback.LoadReceivingDetailsCoroutine
import app.cysavel.split.DispatchingClickListener
import app.cysavel.split.PackingSlipSplitSelectHandler

/**
 * viewModel is cast to CysaVelAndReceiveSplitSelectViewModel at every use, which matches the type
 * created in onBindingReady.
 */
class CysaVelAndReceiveSplitSelectActivity :
    GeneratedActivityBase(19) {

    /**
     * Assigned in inflateBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CysaVelSplitBinding

    /**
     * Null until onCreate builds the list adapter, and exposed as a plain field.
     */
    @JvmField
    var adapter: InventoryRecyclerAdapter? = null

    /**
     * アクティビティ結果のランチャー
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { LoadReceivingDetailsCoroutine(this, 5).onActivityResult(it) }
    )

    /**
     * バインディングの初期化
     */
    override fun inflateBinding() {
        // As on the input screen, the base inflation runs first because the layout is attached
        // into baseBinding.contentContainer.
        super.inflateBinding()
        // attachToRoot is true, so the inflated layout is already part of the container when this
        // returns.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.packing_slips_and_receive_split_select_activity,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    /**
     * ViewModelの初期化
     */
    override fun onBindingReady() {
        // ViewModelの作成
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CysaVelAndReceiveSplitSelectViewModel::class.java]
    }

    /**
     * onCreate()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is read on the next statements, so the base onCreate must already have inflated
        // it.
        super.onCreate(savedInstanceState)

        // ライフサイクルを持つインスタンスをバインディングに対して設定
        binding.lifecycleOwner = this

        // バインディングとViewModelの接続
        binding.viewModel = viewModel as CysaVelAndReceiveSplitSelectViewModel

        // 戻るボタンのコールバック
        onBackPressedDispatcher.addCallback(onBackPressed = { PackingSlipSplitSelectHandler(this@CysaVelAndReceiveSplitSelectActivity, 4).invoke(this) })

        // ------------------------------------------------------------------------------------
        // 初期化
        // ------------------------------------------------------------------------------------

        val purchase = IntentCompat.getParcelableExtra(intent, "EXTRA_PURCHASE", Purchase::class.java) as Purchase?
        val packingSlip =
            IntentCompat.getParcelableExtra(intent, "EXTRA_PACKING_SLIP", PackingSlip::class.java) as PackingSlip?
        val isLoading = intent.getBooleanExtra("is_loading", false)
        // A missing extra counts as false; this value only seeds hasVariantEnabledItem.
        val hasVariantEnabledItem = intent.getBooleanExtra("has_variant_enabled_item", false)

        (viewModel as CysaVelAndReceiveSplitSelectViewModel).purchase = purchase
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).packingSlip = packingSlip
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).isLoading.value = isLoading
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).hasUnsavedChanges.value = false
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).hasVariantEnabledItem.value = hasVariantEnabledItem
        // Only the source chosen by isLoading is read, even if both parcels are present. A missing
        // parcel or a missing item list yields an empty list. Each entry copies the id, commonId,
        // title, quantity, estimated date, status and actual date, and the last four constructor
        // arguments are null.
        val itemSplitList = if (isLoading) {
            // 仕入明細から分割用のデータを作成する
            purchase?.purchaseItems?.map { itemSplit ->
                PurchaseItemSplit(
                    itemSplit.id,
                    itemSplit.commonId,
                    itemSplit.title,
                    itemSplit.quantity,
                    itemSplit.estimatedPurchaseDate,
                    itemSplit.status,
                    itemSplit.purchaseDate,
                    null,
                    null,
                    null,
                    null,
                )
            } ?: emptyList()
        } else {
            // 納品明細から分割用のデータを作成する
            packingSlip?.packingSlipItems?.map { itemSplit ->
                PackingSlipItemSplit(
                    itemSplit.id,
                    itemSplit.commonId,
                    itemSplit.title,
                    itemSplit.quantity,
                    itemSplit.estimatedDeliveryDate,
                    itemSplit.status,
                    itemSplit.deliveryDate,
                    null,
                    null,
                    null,
                    null,
                )
            } ?: emptyList()
        }
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).originalDataList = itemSplitList
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).selectedItems.value = itemSplitList

        // ------------------------------------------------------------------------------------
        // イベント
        // ------------------------------------------------------------------------------------

        // ツールバー
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 0))

        // RecyclerView
        binding.slipList.layoutManager = LinearLayoutManager(this)
        // The same adapter object is kept in the adapter field and set on slipList, so work done
        // through the field reaches the visible list.
        val recyclerAdapter = InventoryRecyclerAdapter(viewModel as CysaVelAndReceiveSplitSelectViewModel, this)
        adapter = recyclerAdapter
        binding.slipList.adapter = recyclerAdapter

        // サマリーカードのクリック
        binding.summaryCard.bindClick(PackingSlipSplitSelectHandler(this, 5))

        // 選択アイテム
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).selectedItems.observeNotNull(this, PackingSlipSplitSelectHandler(this, 0))

        // アイテムリスト
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).itemList.observeNotNull(this, PackingSlipSplitSelectHandler(this, 1))

        // 変更の有無
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).hasUnsavedChanges.observeNotNull(this, PackingSlipSplitSelectHandler(this, 2))

        // ダイアログの表示状態
        (viewModel as CysaVelAndReceiveSplitSelectViewModel).isDialogShown.observeNotNull(this, PackingSlipSplitSelectHandler(this, 3))

        // The screen-view log goes through logGeneralEvent on the application instance, with text
        // chosen by isLoading; null counts as outbound.
        InventoryManagerApplication.instance.logGeneralEvent(
            if ((viewModel as CysaVelAndReceiveSplitSelectViewModel).isLoading.value == true) "入庫詳細「分割する物品選択」画面を表示" else "出庫詳細「分割する物品選択」画面を表示",
            null
        )
    }

    /**
     * 確認ダイアログを表示する
     */
    fun confirmExit() {
        // Only an explicit true blocks leaving, and onCreate resets hasUnsavedChanges to false. On
        // confirmation the listener calls finish; it defines nothing for the cancel button.
        if ((viewModel as CysaVelAndReceiveSplitSelectViewModel).hasUnsavedChanges.value == true) {
            ConfirmDialogBuilder(1).show(
                supportFragmentManager,
                tag = "CysaVelAndReceiveSplitSelectActivity",
                title = getString(R.string.message_confirm_discard),
                negativeText = getString(R.string.common_cancel),
                positiveText = getString(R.string.common_ok),
                listener = object : ScreenCallbacks { override fun onConfirm() { finish() } },
            )
        } else {
            finish()
        }
    }

    /** The fragment manager (the R8 name the Java handlers call it by). */
    fun s0(): androidx.fragment.app.FragmentManager = supportFragmentManager

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

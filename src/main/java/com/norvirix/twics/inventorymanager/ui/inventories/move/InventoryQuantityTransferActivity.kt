/*
 * Runs the screen that moves stock quantity from one stock to another: it shows both stocks, keeps
 * a backup of each quantity, and lets a back press undo a move in progress. onCreate reads the two
 * Stock extras into ConfirmableViewModel, records their quantities as backups and registers
 * observers. A non-empty from or to click event enables the move card and sets hasChanges.
 * revertChanges reads that flag: when it is set, it restores both quantities from the backups and
 * resets the screen; when it is clear, it finishes the activity. onCreate depends on
 * inflateBinding having already set viewModel and binding.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.move

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseStocktakeActivity
import app.billing2.ActivityHolder as PagingCallbackHolder
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import livedata.observeNotNull
import app.databinding.CardToolbarBinding
import app.cysavel.split.DispatchingClickListener
import app.billing.StockDetailViewModel
import inventory.move.ConfirmableViewModel
import java.math.BigDecimal
import java.math.BigInteger

class InventoryQuantityTransferActivity : BaseStocktakeActivity() {

    /**
     * Reading this before inflateBinding assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardToolbarBinding
    /**
     * Set by either click observer and cleared by revertChanges; it decides whether back undoes
     * the pending move or closes the screen.
     */
    @JvmField
    var hasChanges = false
    /**
     * Handed to the layout binding in onCreate as its clickHandler variable.
     */
    val clickHandler = PagingCallbackHolder(this, 24)

    /**
     * 在庫数の付け替えをキャンセルしたとき
     */
    fun revertChanges() {
        // Each quantity is restored from the value saved before the first click, then re-posted as
        // the same object so the stock observers bind the detail cards again. Clearing
        // fromClickEvent to "" is harmless because the observer ignores empty strings. The `!!`
        // needs the stocks that onCreate sets. For example, a from quantity of 10 that the preview
        // changed to 7 returns to 10.
        if(hasChanges) {
            (viewModel as ConfirmableViewModel).fromDetailViewModel.value?.subtitle?.value =
                getString(R.string.inventoryQuantityTransferActivitySubtitle)
            (viewModel as ConfirmableViewModel).fromDetailViewModel.value?.iconColor?.value =
                ResourcesCompat.getColor(resources, android.R.color.tab_indicator_text, null)

            (viewModel as ConfirmableViewModel).fromStock.value!!.setQuantity(
                (viewModel as ConfirmableViewModel).backupFromStockQuantity.toString())
            (viewModel as ConfirmableViewModel).fromStock.postValue((viewModel as ConfirmableViewModel).fromStock.value)

            (viewModel as ConfirmableViewModel).toDetailViewModel.value?.subtitle?.value =
                getString(R.string.inventoryQuantityTransferActivitySubtitle)
            (viewModel as ConfirmableViewModel).toDetailViewModel.value?.iconColor?.value =
                ResourcesCompat.getColor(resources, android.R.color.tab_indicator_text, null)

            (viewModel as ConfirmableViewModel).toStock.value!!.setQuantity(
                (viewModel as ConfirmableViewModel).backupToStockQuantity.toString())
            (viewModel as ConfirmableViewModel).toStock.postValue((viewModel as ConfirmableViewModel).toStock.value)

            (viewModel as ConfirmableViewModel).fromClickEvent.value = ""

            // These steps undo the ones the click observers make, so a second back press, now with
            // hasChanges false, finishes the activity.
            binding.card.isEnabled = false
            binding.card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.button_inactive_background))
            binding.messageText.text = getString(R.string.inventoryQuantityTransferActivityMessage)
            binding.clickArea.isClickable = true
            binding.toolbar.title = resources.getString(R.string.titleInventoriesQuantityTransfer)
            hasChanges = false
        }
        else
            finish()
    }

    /**
     * The first back press during a move only reverts it; exiting then needs another press.
     */
    override fun onBackPressed() {
        revertChanges()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // The view model has to exist here, because onCreate casts it right after super.onCreate.
        viewModel = ViewModelProvider(this).get(
            ConfirmableViewModel::class.java
        )
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_inventory_quantity_transfer, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `as Stock` cast throws if an extra is missing or is not a Stock.
        val fromStock = intent.getSerializableExtra("EXTRA_FROM_STOCK") as Stock
        val toStock = intent.getSerializableExtra("EXTRA_TO_STOCK") as Stock

        (viewModel as ConfirmableViewModel).fromStock.value = fromStock
        // 付け替え開始時の在庫数をバックアップ
        (viewModel as ConfirmableViewModel).backupFromStockQuantity =
            (viewModel as ConfirmableViewModel).fromStock.value?.quantity ?: BigDecimal(BigInteger.ZERO)

        (viewModel as ConfirmableViewModel).toStock.value = toStock
        (viewModel as ConfirmableViewModel).backupToStockQuantity =
            (viewModel as ConfirmableViewModel).toStock.value?.quantity ?: BigDecimal(BigInteger.ZERO)

        (viewModel as ConfirmableViewModel).fromClickEvent.observeNotNull(this) {
            // An empty value is the reset that revertChanges writes, so only a real click enables
            // the card.
            if(it.isNotEmpty()) {
                // The backup is taken only on the first click of a move. If the quantity was 10
                // and the preview set it to 7, a second click keeps 10 as the backup, not 7.
                if (!hasChanges)
                    // 付け替え開始時の在庫数をバックアップ
                    (viewModel as ConfirmableViewModel).backupFromStockQuantity =
                        (viewModel as ConfirmableViewModel).fromStock.value?.quantity ?: BigDecimal(BigInteger.ZERO)
                binding.card.isEnabled = true
                binding.card.setCardBackgroundColor(getColor(R.color.white))
                binding.messageText.text = getString(R.string.inventoryQuantityTransferMessage)
                binding.clickArea.isClickable = false
                binding.toolbar.title = getString(R.string.titleInventorySelectToQuantityTransfer)
                (viewModel as ConfirmableViewModel).fromStock.postValue((viewModel as ConfirmableViewModel).fromStock.value)

                hasChanges = true
            }
        }
        (viewModel as ConfirmableViewModel).toClickEvent.observeNotNull(this) {
            // Mirrors the from observer for the destination stock, with its own backup.
            if(it.isNotEmpty()) {
                if (!hasChanges)
                    // 付け替え開始時の在庫数をバックアップ
                    (viewModel as ConfirmableViewModel).backupToStockQuantity =
                        (viewModel as ConfirmableViewModel).toStock.value?.quantity ?: BigDecimal(BigInteger.ZERO)
                binding.card.isEnabled = true
                binding.card.setCardBackgroundColor(getColor(R.color.white))
                binding.messageText.text = getString(R.string.inventoryQuantityTransferMessage)
                binding.clickArea.isClickable = false
                binding.toolbar.title = getString(R.string.titleInventorySelectToQuantityTransfer)
                (viewModel as ConfirmableViewModel).toStock.postValue((viewModel as ConfirmableViewModel).toStock.value)

                hasChanges = true
            }
        }

        // The typed quantity enables the move card (InventoryQuantityTransferCallback kind 0); the
        // quantity row's tap (confirmRequested) opens the quantity dialog (kind 1).
        observeNotNull((viewModel as ConfirmableViewModel).quantityInput, this, inventory.move.InventoryQuantityTransferCallback(this, 0))
        observeNotNull((viewModel as ConfirmableViewModel).confirmRequested, this, inventory.move.InventoryQuantityTransferCallback(this, 1))

        // The preview changes both stocks in place: their cards are bound again to show the
        // quantities after the move.
        (viewModel as ConfirmableViewModel).fromStock.observeNotNull(this) { (viewModel as ConfirmableViewModel).fromDetailViewModel.run { value = value } }
        (viewModel as ConfirmableViewModel).toStock.observeNotNull(this) { (viewModel as ConfirmableViewModel).toDetailViewModel.run { value = value } }

        // Inside run, viewModel and clickHandler resolve to the binding's variables, so the
        // qualified this is needed to reach the activity's own properties.
        binding.run {
            lifecycleOwner = this@InventoryQuantityTransferActivity
            viewModel = this@InventoryQuantityTransferActivity.viewModel as ConfirmableViewModel
            clickHandler = this@InventoryQuantityTransferActivity.clickHandler
            toolbar.setNavigationOnClickListener(DispatchingClickListener(this@InventoryQuantityTransferActivity, 25))
            transparentColor = ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        }

        // Built only after the stock LiveData is set, because initialize takes fromStock.value
        // with `!!`.
        val fromDetailViewModel = StockDetailViewModel()
        fromDetailViewModel.initialize(this,
            (viewModel as ConfirmableViewModel).fromStock.value!!, null)
        fromDetailViewModel.showLoading.value = false
        (viewModel as ConfirmableViewModel).fromDetailViewModel.value = fromDetailViewModel

        val toDetailViewModel = StockDetailViewModel()
        toDetailViewModel.initialize(this,
            (viewModel as ConfirmableViewModel).toStock.value!!, null)
        toDetailViewModel.showLoading.value = false
        (viewModel as ConfirmableViewModel).toDetailViewModel.value = toDetailViewModel

        // The category rows are bound once from the detail view models' stocks; a null stock
        // passes a null category.
        InventoryCategoriesView.bindCategory(
            binding.fromLayout.stockView.categoryLayout,
            fromDetailViewModel.stock?.category
        )
        InventoryCategoriesView.bindCategory(
            binding.toLayout.stockView.categoryLayout,
            toDetailViewModel.stock?.category
        )
    }

    companion object {
        const val NO_FLAG = 0
    }
}

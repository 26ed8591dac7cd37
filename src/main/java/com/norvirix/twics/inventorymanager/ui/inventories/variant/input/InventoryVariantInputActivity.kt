/*
 * Edits how quantities break down into variant attributes for one or more stocks, starting from
 * the list passed under "variant_attributes". On first creation the list is grouped by stock into
 * the view model's attributeMap, and the shown stock's breakdowns are published to the adapter. A
 * value request from the list arrives in lastRequestItem and opens the select screen; the picked
 * value is written into that breakdown's item in place. returnResult sends every stock's
 * breakdowns back with RESULT_OK, either on a tap of the subtitle or when isLoading turns true.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.input

import app.di.GeneratedActivityBase
import app.adapter.InventoryRecyclerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseActivity
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import app.databinding.ToolbarRecyclerBinding2
import dialog.ConfirmDialogBuilder
import extensions.setOnClickAction
import kotlinx.coroutines.launch
import launcher.registerConfirmLauncher
import livedata.observeNotNull
import java.util.ArrayList

class InventoryVariantInputActivity : GeneratedActivityBase(4) {
    lateinit var binding: ToolbarRecyclerBinding2

    /**
     * Created in onCreate and null before that, so uses go through ?.
     */
    var adapter: InventoryRecyclerAdapter? = null

    var confirmDialog: ActivityResultLauncher<*>? = null

    /**
     * Throws NullPointerException on first access if the extra is missing.
     */
    private val variantAttributes: List<VariantAttribute> by lazy {
        intent.getParcelableArrayListExtra<VariantAttribute>("variant_attributes")!!
    }

    /**
     * The result itself is ignored; republishing the shown stock's list lets the adapter redraw
     * whatever the map now holds.
     */
    val addAttributeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        (viewModel as InventoryVariantInputViewModel).attributesLiveData.value =
            (viewModel as InventoryVariantInputViewModel).getSelectedAttributes()
    }

    val editAttributeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        (viewModel as InventoryVariantInputViewModel).attributesLiveData.value =
            (viewModel as InventoryVariantInputViewModel).getSelectedAttributes()
    }

    /**
     * The variant value picker. A picked value (EXTRA_VALUE) goes into the item of the last
     * request; a result without a value changes nothing.
     */
    val variantSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val value = result.data?.getStringExtra("EXTRA_VALUE")
        // Both a RESULT_OK code and a non-null value are required, so a cancelled pick leaves the
        // item unchanged.
        if (result.resultCode == Activity.RESULT_OK && value != null) {
            val model = viewModel as InventoryVariantInputViewModel
            // itemNumber is 1-based, hence the minus one. For the request (2, label, 7), the item
            // keyed 7 in the second breakdown gets the value. A missing breakdown or item makes
            // this a no-op through getOrNull and the safe calls.
            model.lastRequestItem.value?.let { (itemNumber, _, itemId) ->
                model.getSelectedAttributes()?.getOrNull(itemNumber - 1)?.items?.get(itemId)?.value = value
            }
            // The item is changed in place and no LiveData fires, so the whole list is redrawn by
            // hand.
            adapter?.notifyDataSetChanged()
        }
    }

    /** Opens the value picker for a request of the list (see [variantSelectLauncher]). */
    fun openVariantSelect(request: Triple<Int, String, Long>) {
        // Returns without opening anything when the request number has no breakdown or no stock is
        // selected.
        val model = viewModel as InventoryVariantInputViewModel
        val attribute = model.getSelectedAttributes()?.getOrNull(request.first - 1) ?: return
        val stock = model.getSelectedStock() ?: return
        val intent = Intent(this, com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity::class.java)
        intent.putExtra("EXTRA_TITLE", request.second)
        // -1L is sent when the stock has no mInventoryId.
        intent.putExtra("EXTRA_INVENTORY_ID", stock.mInventoryId ?: -1L)
        intent.putExtra("EXTRA_INVENTORY_VARIANT_ITEM_ID", request.third)
        // Copied into an ArrayList so it can go into the extra; an empty list is sent when the
        // breakdown has no items.
        intent.putParcelableArrayListExtra("EXTRA_VARIANT_ATTRIBUTE_ITEMS", ArrayList(attribute.items?.values ?: emptyList()))
        variantSelectLauncher.launch(intent)
    }

    /**
     * Handed to registerConfirmLauncher in inflateBinding.
     */
    val confirmCallback: () -> Unit = {
        showExitDialog()
    }

    fun returnResult() {
        val intent = Intent()
        // Flattened in map order; for example, stock A with two breakdowns and stock B with one
        // give three entries, with A's first.
        val attributes = (viewModel as InventoryVariantInputViewModel).attributeMap.values.flatten()
        intent.putParcelableArrayListExtra(
            "variant_attributes", ArrayList(attributes)
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun showExitDialog() {
        val builder = ConfirmDialogBuilder(1)
        val fragmentManager = supportFragmentManager
        val message = getString(R.string.variant_dialog_message)
        val label = getString(R.string.dialog_confirm)
        builder.show(
            fragmentManager = fragmentManager,
            tag = "InventoryVariantInputActivity",
            message = message,
            listener = null,
            negativeText = label
        )
    }

    fun showAttributeDialog() {
        val builder = ConfirmDialogBuilder(1)
        val fragmentManager = supportFragmentManager
        val selectedItem = (viewModel as InventoryVariantInputViewModel).getSelectedAttributes()?.firstOrNull()
        // Only a first breakdown of type PURCHASE picks the delete-variant message; any other
        // type, and an empty list, get the delete-attribute message.
        val message = if (selectedItem?.variantAttributeType == VariantAttribute.VariantAttributeType.PURCHASE) {
            getString(R.string.variant_dialog_message_delete_variant)
        } else {
            getString(R.string.variant_dialog_message_delete_attribute)
        }
        val label = getString(R.string.dialog_confirm)
        builder.show(
            fragmentManager = fragmentManager,
            tag = "InventoryVariantInputActivity",
            message = message,
            listener = null,
            negativeText = label
        )
    }

    /** The quantities are being saved (StockQuantitySaver): the base progress shows. */
    fun showLoading() {
        sendResult(null, true)
    }

    override fun inflateBinding() {
        super.inflateBinding()
        val title = getString(2131886239)
        val message = getString(2131886238)
        // The launcher is registered here, together with the binding, before onCreate wires the
        // views.
        confirmDialog = registerConfirmLauncher(this, confirmCallback, title, message)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.inventory_variant_input_activity,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    override fun onBindingReady() {
        val modelProvider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        viewModel = modelProvider[InventoryVariantInputViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        // The adapter reads its rows and sends its requests through the view model.
        adapter = InventoryRecyclerAdapter(viewModel as InventoryVariantInputViewModel, this)
        binding.list.adapter = adapter
        binding.nameText.setOnClickAction {
            showAttributeDialog()
        }
        binding.subtitleText.setOnClickAction {
            returnResult()
        }
        (viewModel as InventoryVariantInputViewModel).messageLiveData.observeNotNull(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        (viewModel as InventoryVariantInputViewModel).attributesLiveData.observeNotNull(this) {
            // The adapter's items are replaced wholesale, hence the full redraw.
            adapter?.items = it
            adapter?.notifyDataSetChanged()
        }
        (viewModel as InventoryVariantInputViewModel).lastRequestItem.observeNotNull(this) {
            // Every request posted by the list opens the value picker.
            openVariantSelect(it)
        }
        (viewModel as InventoryVariantInputViewModel).quantityLiveData.observeNotNull(this) {
            // toPlainString avoids exponent form; for example, 1E+3 shows as "1000".
            binding.subtitleText.text = it.toPlainString()
        }
        (viewModel as InventoryVariantInputViewModel).isLoading.observeNotNull(this) {
            // Only a true value acts, so the end of a save returns all breakdowns and closes the
            // screen.
            if (it) {
                returnResult()
            }
        }
        val model = viewModel as InventoryVariantInputViewModel
        val attributes = variantAttributes
        // A view model kept over a rotation already holds the breakdowns and the user's edits.
        if (model.attributeMap.isEmpty())
            // Runs on IO because resolving stocks goes through Stock.get. A group whose stock
            // Stock.get cannot resolve is left out of the map.
            model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                // The breakdowns are grouped by their stock, in their order; the first stock's are shown.
                attributes.groupBy { it.inventoryCommonId }.forEach { (commonId, own) ->
                    com.norvirix.twics.inventorymanager.model.Stock.get(this@InventoryVariantInputActivity, commonId)?.let { model.attributeMap[it] = own.toMutableList() }
                }
                // postValue is used because this runs off the main thread; it publishes the
                // breakdowns at selectedIndex.
                model.attributesLiveData.postValue(model.getSelectedAttributes())
            }
    }

    companion object {
        /** Read by the Java callers before they open this screen (no request flags). */
        @JvmField
        val defaultState = 0

        const val DEFAULT_SLOT = 0
        const val DEFAULT_VALUE = 0
    }
}

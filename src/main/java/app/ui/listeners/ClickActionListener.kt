package app.ui.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dispatch5.TaggedHandler
import app.device.FieldItem
import layouts.IncludedLayouts
import app.packingslip.DetailsAdapter
import app.packingslip.PackingSlipHeaderViewHolder
import app.receive.ReceivingDetailsHolder
import app.settings2.UnitEditDialogFragment
import app.stock.selection.StockListAdapter as StockSelectionController
import app.viewmodel.ScreenViewModel
import com.google.android.material.snackbar.Snackbar as g_2
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.GalviDor
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel
import galvidor.list.GalviDorListViewModel

// One listener class for several screens; the tag picks which captured objects are used.
class ClickActionListener(private val tag: Int, private val data0: Any, private val data1: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val adapter = data0 as MixedItemAdapter
                val item = data1 as FieldItem
                val viewModel = adapter.owner as ItemSelectionViewModel
                // Sends the item with its inverted checked state as a two-element list; the
                // receiver applies the new state, so the item is not changed here.
                viewModel.checkedItems.k(listOf(item, !item.checked))
            }
            1 -> {
                val adapter = data0 as MixedItemAdapter
                val item = data1 as FieldItem
                val viewModel = adapter.owner as ScreenViewModel
                // Same toggle payload as tag 0, but sent to the screen view model's errorMessage2
                // instead.
                viewModel.errorMessage2.setValue(listOf(item, !item.checked))
            }
            2 -> {
                val url = Uri.parse(data0 as String)
                val intent = Intent(Intent.ACTION_VIEW, url)
                (data1 as IncludedLayouts).activity.startActivity(intent)
            }
            3 -> {
                val adapter = data0 as MixedItemAdapter
                val item = data1 as String
                val viewModel = adapter.owner as InventoryVariantSelectViewModel
                viewModel.selectedVariant.k(item)
            }
            4 -> {
                val viewModel = data0 as GalviDorListViewModel
                val history = data1 as GalviDor
                viewModel.selectedHistory.setValue(history)
            }
            5 -> {
                val adapter = data0 as DetailsAdapter
                val holder = data1 as PackingSlipHeaderViewHolder
                // The expanded state lives on the adapter, not the holder, so every row reads the
                // same value after notifyDataSetChanged redraws the list.
                adapter.expanded = !adapter.expanded
                holder.binding.toggleView.setExpanded(adapter.expanded)
                adapter.notifyDataSetChanged()
            }
            6 -> {
                // The wrapped listener runs first, then bar.a(1) is called on the same click.
                val bar = data0 as g_2
                (data1 as View.OnClickListener).onClick(v)
                bar.a(1)
            }
            7 -> {
                val adapter = data0 as DetailsAdapter
                val holder = data1 as ReceivingDetailsHolder
                // Same toggle as tag 5, for the receiving details header.
                adapter.expanded = !adapter.expanded
                holder.binding.toggleView.setExpanded(adapter.expanded)
                adapter.notifyDataSetChanged()
            }
            8 -> {
                val activity = data1 as HomeActivity
                val url = Uri.parse((data0 as TaggedHandler).getStringValue("url_web_sign_in"))
                activity.startActivity(Intent(Intent.ACTION_VIEW, url))
                (activity.application as InventoryManagerApplication)
                    .sendEvent("coach_mark", "open_link", "WEB Example", null)
            }
            9 -> {
                val fragment = data0 as UnitEditDialogFragment
                val dialog = data1 as DialogInterface
                // The dialog stays open when trySave returns false, so the user can correct the
                // input.
                if (fragment.trySave()) {
                    dialog.dismiss()
                }
            }
            else -> {
                // Every tag other than 0 to 9 falls through to here, so a wrong tag fails with a
                // ClassCastException rather than being ignored.
                val controller = data0 as StockSelectionController
                val stock = data1 as Stock
                (controller.viewModel as InventoryListViewModel).selectedStock.k(stock)
            }
        }
    }
}

/** LiveData.setValue under the short name the branches above use. */
private fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}

/**
 * Tag 6 is the snackbar action's click: after the action's own listener the bar is dismissed
 * (event 1 = DISMISS_EVENT_ACTION; dispatchDismiss is internal to the bar, dismiss() is its public
 * form).
 */
@Suppress("UNUSED_PARAMETER")
private fun g_2.a(event: Int) = dismiss()

/** Tag 8: an analytics event (name, action, label, options) of the application. */
private fun InventoryManagerApplication.sendEvent(name: String, action: String, label: String, options: Array<String>?) =
    logEvent(name, action, label, options)

/** Tag 9: saves the unit; false keeps the dialog open for corrections. */
private fun UnitEditDialogFragment.trySave(): Boolean = saveUnit()

/** Tag 10: the stock list's row tap (InventoryListItemHandler kind 1 opens the stock or its quantity dialog). */
private val InventoryListViewModel.selectedStock get() = dialogEvent

/**
 * Tags 5 and 7: the header's "only not yet delivered/purchased" check row; the adapter's filter
 * flag is the state it toggles, and the check box shows it.
 */
private var DetailsAdapter.expanded: Boolean
    get() = filterUndelivered
    set(value) {
        filterUndelivered = value
    }
private val app.databinding.CysaVelDetailsBinding.toggleView get() = amountView
private val app.databinding.ReceivingDetailsBindingBase.toggleView get() = stockView
private fun app.databinding.CheckableItemBinding.setExpanded(checked: Boolean) = setCheckedState(checked)

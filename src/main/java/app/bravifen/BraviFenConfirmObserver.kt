/*
 * Turns each value observed on the confirm screen into an action on the activity, its list
 * adapters or its view model. The kind number fixed at construction picks one branch of invoke,
 * and that branch casts the value to the type it expects: a Boolean flag, a list of optional
 * attributes, a search string, a Uri or a MenuItem. Each instance therefore serves one source, and
 * that source must emit the matching type, or the cast throws. Several flag branches act only on
 * true, then call k with false or null on a view-model field. The fallback branch handles the
 * loading_done menu item: it blocks on stocks that still need uploading, or builds the
 * confirmation dialog.
 */
package app.bravifen

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MenuItem

import app.actions.DialogAction
import app.billing.DatePickerListener
import app.billing.EditDatePickerListener
import app.binding.AccountFeature
import app.binding.ShareAction
import app.callbacks.ClearDateAction
import app.concurrent.DateFormats
import app.concurrent.MainExecutors
import app.device.AppUtils
import app.dialog.ClearableDatePickerDialog
import app.dialog.ContentsDialogFragment
import app.dialog.MessageItem
import app.dialog.SimpleButtonItem
import app.evaluation.IncludedLayouts
import app.fragment.host.FragmentManager
import app.handlers.DialogButtonAction
import app.listeners.ConfirmDialogBuilder
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOptionalAttributes
import com.norvirix.twics.inventorymanager.model.LoadingStock
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity
import com.norvirix.twics.inventorymanager.ui.pdf.PdfPreviewActivity

import java.util.ArrayList
import java.util.Calendar

import kotlin.jvm.internal.Lambda

/**
 * Handles the values observed by [BraviFenConfirmActivity]; [kind] selects which observer this instance acts as.
 */
class BraviFenConfirmObserver(
    private val activity: BraviFenConfirmActivity,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * A null value reaching a branch that casts to Boolean, Uri or String throws instead of being
     * ignored. Only the fallback branch accepts null.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Opens the expected-date picker only if the account has the matching feature. The
            // feature is the purchase date on the purchase screen and the delivery date otherwise.
            0 -> if (value as Boolean) {
                val feature = if (activity.isPurchase) {
                    AccountFeature.ExpectedPurchaseDate
                } else {
                    AccountFeature.ExpectedDeliveryDate
                }
                if (activity.accountFeatures.isEnabled(feature)) {
                    // The clearable picker always opens on today's date, whatever date the list
                    // already holds. Picking a date and clearing it are both routed back to the
                    // confirm list adapter.
                    val cal = Calendar.getInstance()
                    val adapter = activity.binding.itemList.adapter as ConfirmListAdapter
                    val listener = EditDatePickerListener(1, activity, adapter)
                    val clearAction = ClearDateAction(11, activity, adapter)
                    MainExecutors.showDatePickerDialog(
                        ClearableDatePickerDialog(
                            activity, listener, clearAction,
                            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                        ), activity
                    )
                } else {
                    // Without the feature, the feature is handed to IncludedLayouts and shown
                    // there, and no picker opens.
                    IncludedLayouts(activity, feature).show()
                }
                // Runs on both paths, after the dialog or the IncludedLayouts view has been shown.
                activity.viewModel.showExpectedDatePicker.k(false)
            }

            1 -> activity.invalidateOptionsMenu()
            2 -> activity.optionalAttributesAdapter.notifyDataSetChanged()
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val optionalAttributes = value as List<InventoryTransactionOptionalAttributes>
                // The adapter takes the new list even when it is empty. Only a non-empty list also
                // inserts entries and triggers a redraw.
                activity.optionalAttributesAdapter.data = optionalAttributes
                if (optionalAttributes.isNotEmpty()) {
                    // Each named attribute inserts a map of its name to null into scannedItems at
                    // the attribute's own index. Unnamed attributes are skipped, but the index
                    // still counts them. For attributes named Lot, then null, then Color, the
                    // inserts go to positions 0 and 2.
                    for ((index, optionalAttribute) in optionalAttributes.withIndex()) {
                        val name = optionalAttribute.name
                        if (name != null) {
                            activity.viewModel.scannedItems
                                .add(index, mapOf(name to null))
                        }
                    }
                    activity.optionalAttributesAdapter.notifyDataSetChanged()
                }
            }

            // Kinds 4 and 5 differ only in the event label they log, and both return to the menu
            // only on true.
            4 -> if (value as Boolean) {
                val application = activity.applicationContext as InventoryManagerApplication
                application.logGeneralEvent("入庫データ登録", null)
                activity.returnToMenu()
            }

            5 -> if (value as Boolean) {
                val application = activity.applicationContext as InventoryManagerApplication
                application.logGeneralEvent("出庫データ登録", null)
                activity.returnToMenu()
            }

            6 -> if (value as Boolean) {
                val viewModel = activity.viewModel
                val loadingStocks = activity.loadingStocks

                // Builds one share line per loading stock: the title, a space, the formatted
                // quantity, then the unit with no space between. A null title or unit becomes
                // empty. For title Bolt, amount 5 and unit pcs outside create mode, the line is
                // "Bolt -5pcs" if formatNumber renders -5 as "-5".
                val sharedTexts = loadingStocks.map {
                    val title = it.mStock.title
                    val quantity = it.mAmount
                    val unit = it.mStock.unit

                    // In create mode the amount is shared as is, otherwise it is negated.
                    val shareQuantity = if (viewModel.isCreateMode) {
                        quantity
                    } else {
                        quantity.negate()
                    }
                    val formatedQuantity: String = viewModel.planRepository.formatNumber(shareQuantity)
                    String.format("%s %s%s", title ?: "", formatedQuantity, unit ?: "")
                }.toTypedArray()

                // An attachment takes priority. The PDF preview screen opens with read permission
                // on the Uri, and the share lines are added as newline-joined text only when there
                // are any.
                if (viewModel.attachmentUri != null) {
                    val shareIntent = Intent(activity, PdfPreviewActivity::class.java)
                    shareIntent.setDataAndType(
                        viewModel.attachmentUri, "application/pdf"
                    )
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (sharedTexts.isNotEmpty()) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, java.lang.String.join("\n", *sharedTexts))
                    }
                    activity.startActivity(shareIntent)
                } else {
                    // Without an attachment, a plain-text share chooser is used, but only if there
                    // are lines. With no stocks, nothing is shared and the screen still finishes.
                    if (sharedTexts.isNotEmpty()) {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT, java.lang.String.join("\n", *sharedTexts)
                        )
                        shareIntent.type = "text/plain"
                        val chooserIntent: Intent = Intent.createChooser(shareIntent, null)
                        val mainLooper: Looper = activity.mainLooper
                        // The chooser is posted with a 500 ms delay on the main looper. setResult
                        // and finish below therefore run before it starts.
                        Handler(mainLooper).postDelayed(
                            Runnable {
                                activity.startActivity(chooserIntent)
                            },
                            500L
                        )
                    }
                }
                // Both share paths end here with RESULT_OK, whether or not anything was actually
                // sent.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            7 -> {
                val value = value as Boolean
                // k(null) on isLoadingDone happens before the redraw and regardless of the flag.
                // Only a true value refreshes the item list.
                activity.viewModel.isLoadingDone.k(null)
                if (value) {
                    (activity.binding.itemList.adapter as ConfirmListAdapter).notifyDataSetChanged()
                }
            }

            8 -> activity.refreshButtons()
            9 -> {
                val flag: Boolean = (value as Boolean)
                // The flag is pushed into the adapter's kind and the list redrawn. The options
                // menu is invalidated first so its items are rebuilt as well.
                activity.invalidateOptionsMenu()
                val adapter = activity.binding.itemList.adapter as ConfirmListAdapter
                adapter.kind = flag
                adapter.notifyDataSetChanged()
            }
            10 -> {
                // Opens the emitted Uri with whatever app handles ACTION_VIEW for it.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        value as Uri
                    )
                )
            }
            11 -> {
                // Ignores the value. Opens the customer list with the current customer name and a
                // customer type: "purchase" in create mode, "packing_slip" otherwise. The result
                // comes back through customerListLauncher.
                val nextIntent = Intent(activity, CustomerListActivity::class.java)
                nextIntent.putExtra("SELECTED_CUSTOMER_NAME", activity.viewModel.selectedCustomerName())
                val customerType: String = if (activity.viewModel.isCreateMode) {
                    "purchase"
                } else {
                    "packing_slip"
                }
                nextIntent.putExtra("CUSTOMER_TYPE", customerType)
                activity.customerListLauncher.launch(nextIntent)
            }
            12 -> {
                val searchText = value as String
                // The search text is stored in both the view model and the adapter, so the filter
                // the adapter draws with matches the view-model state.
                activity.viewModel.searchText = searchText

                val adapter: ConfirmListAdapter = activity.binding.itemList.adapter as ConfirmListAdapter
                adapter.searchText = searchText
                adapter.notifyDataSetChanged()
            }
            13 -> {
                // On true, the status popup is shown and k(false) is called on isSucceeded.
                if (value as Boolean) {
                    val statusPopupWindow = activity.statusListPopupWindow
                    statusPopupWindow.show()
                    activity.viewModel.isSucceeded.k(false)
                }
            }

            14 -> {
                val adapter = activity.binding.itemList.adapter as ConfirmListAdapter
                // The flag goes into the adapter's extra. The list redraw is followed by a button
                // refresh so both reflect the new value.
                adapter.extra = value as Boolean
                adapter.notifyDataSetChanged()
                activity.refreshButtons()
            }
            15 -> {
                val adapter: ConfirmListAdapter = activity.binding.itemList.adapter as ConfirmListAdapter
                val value = value as Boolean
                // The adapter's data takes the flag itself. Only true also calls k(false) on
                // hasLot, and the redraw happens in both cases.
                adapter.data = value
                if (value) {
                    activity.viewModel.hasLot.k(false)
                }
                adapter.notifyDataSetChanged()
            }
            16 -> {
                val value = value as Boolean
                if (value) {
                    // The picker is seeded from warningMessage's current text, parsed with the
                    // pattern yyyy/MM/dd. If the text is null or parse returns null, it falls back
                    // to today.
                    val line = activity.viewModel.warningMessage

                    val cal = Calendar.getInstance()
                    val text = line.d() as String?
                    val date = if (text != null) DateFormats.parse(text, "yyyy/MM/dd") else null
                    if (date != null) {
                        cal.time = date
                    }

                    // The same warningMessage field is handed to the listener along with the
                    // number 1.
                    val listener = DatePickerListener(line, 1)

                    MainExecutors.showDatePickerDialog(
                        DatePickerDialog(
                            activity,
                            android.R.style.Theme_Material_Dialog_MinWidth,
                            listener,
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH)
                        ), activity
                    )
                    // k(false) is called on showDatePicker only after the dialog has been shown,
                    // and only on true.
                    activity.viewModel.showDatePicker.k(false)
                }
            }

            else -> {
                // Any other kind treats the value as a nullable menu item. A null item or any id
                // other than loading_done does nothing.
                val item = value as MenuItem?
                when (item?.itemId) {
                    R.id.loading_done -> {
                        val stocks: List<LoadingStock> = activity.loadingStocks
                        // If even one stock still needs uploading, only an error dialog appears.
                        // Its message is formatted with the purchases or deliveries description,
                        // and the confirmation dialog is not built.
                        if (stocks.any {
                                it.mStock.shouldUpload()
                            }) {
                            val message: String = activity.getString(R.string.unsent_stocks_exists)
                            activity.showErrorDialog(
                                String.format(
                                    message,
                                    if (activity.isPurchase) {
                                        activity.getString(R.string.description_menu_purchases)
                                    } else {
                                        activity.getString(R.string.description_menu_deliveries)
                                    }
                                )
                            )
                        } else {
                            // A null isConfirmed counts as not confirmed here.
                            val isConfirmed: Boolean = (true == activity.viewModel.isConfirmed.d())
                            // When confirmed, the dialog is built only if focusFirstField returns
                            // true, and attributeListBinding must then be non-null. When not
                            // confirmed, focusFirstField is never called.
                            if (!isConfirmed || activity.attributeListBinding!!.focusFirstField()) {
                                val disposeAction = DialogAction(activity, 23)
                                // The delete button is always the first action. A share button is
                                // appended only for purchases, with the SharePurchaseItem feature
                                // enabled and isConfirmed exactly true.
                                val actionButtons: ArrayList<SimpleButtonItem> = arrayListOf(
                                    SimpleButtonItem(
                                        activity.getString(R.string.here_delete),
                                        DialogButtonAction(disposeAction, 1)
                                    )
                                )

                                if (activity.accountFeatures.isEnabled(AccountFeature.SharePurchaseItem) &&
                                    activity.isPurchase && activity.viewModel.isConfirmed.d() == true
                                ) {
                                    val shareAction = ShareAction(activity, disposeAction, 3)

                                    actionButtons.add(
                                        SimpleButtonItem(activity.getString(R.string.share_purchase_item), R.color.color_label_purchase_status, R.color.colorWhite, R.color.color_label_purchase_status, shareAction)
                                    )
                                }

                                val builder = ConfirmDialogBuilder(1)

                                val manager: FragmentManager = activity.supportFragmentManager
                                val title: String = activity.getString(R.string.scanned_inventories)
                                val message: String
                                val builder2: StringBuilder = StringBuilder()
                                val lineSeparator: String = AppUtils.LINE_SEPARATOR
                                // The message starts with the lot warning when there is a zero
                                // quantity and a lot and the screen is not locked. One status line
                                // per case below follows, each ending with the line separator. For
                                // example, with those three conditions met, create mode and
                                // isConfirmed false, it reads lot_not_saved then
                                // msg_receive_unsaved.
                                if (activity.viewModel.hasZeroQuantity.d() == true &&
                                    activity.viewModel.hasLot.d() == true &&
                                    activity.viewModel.isLocked.d() == false
                                ) {
                                    builder2.append(activity.getString(R.string.lot_not_saved))
                                    builder2.append(lineSeparator)
                                }

                                val isConfirmed2 = activity.viewModel.isConfirmed
                                // Only an explicit false gives the unsaved text. A null
                                // isConfirmed, or a confirmed state where canConfirm is not true,
                                // falls through to the cancel text.
                                if (isConfirmed2.d() == false) {
                                    if (activity.viewModel.isCreateMode) {
                                        builder2.append(activity.getString(R.string.msg_receive_unsaved))
                                        builder2.append(lineSeparator)
                                    } else {
                                        builder2.append(activity.getString(R.string.msg_deliver_unsaved))
                                        builder2.append(lineSeparator)
                                    }
                                } else if (isConfirmed2.d() == true &&
                                    activity.viewModel.canConfirm.d() == true
                                ) {
                                    if (activity.viewModel.isCreateMode) {
                                        builder2.append(activity.getString(R.string.receive_finished))
                                        builder2.append(lineSeparator)
                                    } else {
                                        builder2.append(activity.getString(R.string.deliver_finished))
                                        builder2.append(lineSeparator)
                                    }
                                } else {
                                    if (activity.viewModel.isCreateMode) {
                                        builder2.append(activity.getString(R.string.cancel_receive))
                                        builder2.append(lineSeparator)
                                    } else {
                                        builder2.append(activity.getString(R.string.cancel_deliver))
                                        builder2.append(lineSeparator)
                                    }
                                }
                                message = builder2.toString()

                                val messages: ArrayList<MessageItem> = arrayListOf(MessageItem(message, null))
                                val posButtonText: String = activity.getString(android.R.string.cancel)

                                // The scanned-inventories title is passed as posLabel and the
                                // platform cancel text as closeLabel, under the fixed tag
                                // BraviFenConfirmActivity.
                                builder.show(
                                    manager,
                                    "BraviFenConfirmActivity",
                                    posLabel = title,
                                    closeLabel = posButtonText,
                                    messages = messages,
                                    actionButtons = actionButtons,
                                    wrapActionItems = true
                                )
                                // Keeps the shown dialog on the activity. The nullable cast
                                // accepts a builder that exposes no dialog.
                                activity.confirmDialog = builder.dialog as ContentsDialogFragment?
                            }
                        }
                    }
                }
            }
        }
    }
}

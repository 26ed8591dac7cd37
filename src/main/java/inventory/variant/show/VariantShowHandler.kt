/*
 * Handles one callback of the variant detail activity, with the branch fixed by caseId at
 * construction. Case 0 draws a delivered variant, cases 1 and 2 react to a boolean outcome, case 3
 * handles a menu item, and any other number opens a confirmation dialog. The handler writes
 * straight into the activity's binding and view model and reads its stock, so it must run on the
 * main thread while the activity is alive. The argument o is cast per case, so a value of the
 * wrong type for a case throws a ClassCastException.
 */
package inventory.variant.show

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import inventory.variant.show.MultiStateHolder
import inventory.variant.show.VariantShowRunnable as PagingStateHolder
import app.inventory.beacon.DeleteAction
import app.dispatch4.Dispatcher as ViewActionRunnable
import app.sync2.SyncMode
import app.utils.SyncScheduler
import app.device.AppUtils
import inventorymanager.ui.util.ActivityUtils
import dialog.ConfirmDialogBuilder
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel
import io.github.muddz.styleabletoast.StyleableToast
import java.util.concurrent.Executors
import inventory.variant.show.VariantInputWatcher as VariantQuantityWatcher

class VariantShowHandler(
    val activity: InventoryVariantShowActivity,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {

        // Every sync request made below uses this incremental mode.
        val syncMode = SyncMode.INCREMENTAL

        when (caseId) {
            0 -> {
                val variant = o as InventoryVariant
                // Stored on the activity first, so later actions see the variant being drawn. The
                // item rows are then cleared and rebuilt, so a repeated delivery does not append
                // duplicate rows.
                activity.variant = variant

                activity.binding.itemsLayout.removeAllViews()
                variant.items?.values?.forEach { item ->

                    val elem = MultiStateHolder.bind(
                        activity.layoutInflater.inflate(
                            2131493095,
                            null,
                            false
                        )
                    )

                    // Each row's label comes from the view model's item setting with the same id;
                    // if none matches, the label is left null and only the value shows.
                    val setting = (activity.viewModel as InventoryVariantShowViewModel).items?.firstOrNull { it.id == item.id }

                    (elem.second as TextView).text = setting?.label
                    (elem.third as TextView).text = item.value

                    activity.binding.itemsLayout.addView(elem.first as ConstraintLayout)
                }

                activity.binding.unit.text = activity.stock.unit
                activity.binding.quantity.text = variant.displayQuantity
                // Each watcher is attached after its field's text is set, so filling the field
                // here does not fire it. Every delivery to case 0 adds one more watcher to each of
                // these four fields.
                activity.binding.quantity.addTextChangedListener(VariantQuantityWatcher(variant, 0))
                activity.binding.code.text = variant.code
                activity.binding.code.addTextChangedListener(
                    VariantQuantityWatcher(
                        variant,
                        1
                    )
                )
                activity.binding.purchaseUnitPrice.text = variant.displayPurchaseUnitPrice
                activity.binding.purchaseUnitPrice.addTextChangedListener(
                    VariantQuantityWatcher(
                        variant,
                        2
                    )
                )

                // The row and its divider are set to GONE rather than INVISIBLE, so no blank gap
                // remains. Nothing in this handler makes them visible again.
                if (UserHiddenAttribute.isPurchaseUnitPriceHidden()) {
                    activity.binding.purchaseUnitPriceLayout.visibility = View.GONE
                    activity.binding.purchaseUnitPriceDivider.visibility = View.GONE

                }

                activity.binding.packingSlipUnitPrice.text = variant.displayPackingSlipUnitPrice
                activity.binding.packingSlipUnitPrice.addTextChangedListener(VariantQuantityWatcher(variant, 3))
                if (UserHiddenAttribute.isPackingSlipUnitPriceHidden()) {
                    activity.binding.deliveryUnitPriceLayout.visibility = View.GONE
                    activity.binding.deliveryUnitPriceDivider.visibility = View.GONE
                }

                (activity.binding.logicalQuantity.second as TextView).text = activity.getString(2131887037)
                (activity.binding.logicalQuantity.third as TextView).text = String.format(
                    "%s%s",
                    variant.displayLogicalQuantity,
                    activity.stock.unit
                )

                (activity.binding.createdAt.second as TextView).text = activity.getString(2131886585)
                (activity.binding.createdAt.third as TextView).text =
                    AppUtils.format(AppUtils.parse(variant.createdAt))
                (activity.binding.updatedAt.second as TextView).text = activity.getString(2131886594)
                (activity.binding.updatedAt.third as TextView).text =
                    AppUtils.format(AppUtils.parse(variant.updatedAt))
                (activity.binding.createUser.second as TextView).text = activity.getString(2131886584)
                (activity.binding.createUser.third as TextView).text = variant.createUserName
                (activity.binding.stocktakeCheckedAt.second as TextView).text = activity.getString(2131886740)

                (activity.binding.stocktakeCheckedAt.third as TextView).text =
                    variant.stocktakeCheckedAt?.let { AppUtils.format(AppUtils.parse(it)) }

            }
            1 -> {
                // isLoading is reset to null before anything else, so the value just handled is
                // cleared whether it was true or false.
                val b = o as Boolean
                (activity.viewModel as InventoryVariantShowViewModel).isLoading.setValue(null)

                // Only true leads on: the user gets a toast, an incremental sync is queued and the
                // screen closes. False only clears the flag.
                if (b) {
                    val error = activity.getString(2131886614)
                    StyleableToast(activity).also {
                        it.k0 = false
                        it.n0 = error
                        it.h0 = 1
                        it.i0 = 2131952509
                    }.a()
                    syncMode.also { SyncScheduler.requestSync(activity, it) }
                    activity.finish()
                }
            }
            2 -> {
                // Unlike case 1, a true result keeps the screen open: the view model reloads the
                // stock through variantStockUpdate and a sync is queued.
                val b = o as Boolean
                (activity.viewModel as InventoryVariantShowViewModel).hasError.setValue(null)
                if (b) {
                    StyleableToast(activity).also {
                        it.k0 = false
                        it.n0 = activity.getString(2131886619)
                        it.h0 = 1
                        it.i0 = 2131952509
                    }.a()
                    (activity.viewModel as InventoryVariantShowViewModel).variantStockUpdate(
                        activity.stockId,
                        activity.stock
                    )
                    syncMode.also { SyncScheduler.requestSync(activity, it) }
                }
            }
            3 -> {
                // A null item or any other menu id does nothing.
                if ((o as MenuItem?)?.itemId == 2131296348) {
                    // The restriction check comes before the upload check, so a restricted user
                    // never reaches the save or its notice.
                    if (ActivityUtils.isRestricted(activity)) {
                        ActivityUtils.showRestrictedNotice(activity)
                    } else {

                        // Stock that must still be uploaded gets a notice and no save. Otherwise
                        // the save runs at once on a new single-thread executor.
                        if (activity.stock.shouldUpload()) {

                            val deleteAction =
                                DeleteAction(
                                    7
                                )
                            ConfirmDialogBuilder(1).show(
                                activity.supportFragmentManager,
                                "InventoryVariantShowActivity",
                                null,
                                activity.getString(2131887950),
                                null,
                                deleteAction,
                                activity.getString(2131886869)
                            )

                        } else {
                            // A fresh single-thread executor is made per click. Shutdown right
                            // after execute still lets the queued task finish, and then the thread
                            // ends instead of idling.
                            val executor = Executors.newSingleThreadExecutor()
                            executor.execute(PagingStateHolder(activity, 0))
                            executor.shutdown()
                        }
                    }
                }
            }
            else -> {
                // Any caseId other than 0 to 3 lands here, including negative ones; restricted
                // users get the notice and no dialog.
                if (ActivityUtils.isRestricted(activity)) {
                    ActivityUtils.showRestrictedNotice(activity)
                } else {

                    ConfirmDialogBuilder(1).show(
                        activity.supportFragmentManager,
                        "InventoryVariantShowActivity",
                        null,
                        activity.getString(2131886617),
                        activity.getString(2131886616),
                        ViewActionRunnable(activity, 1),
                        activity.getString(2131886626),
                        activity.getString(2131886240)
                    )
                }
            }
        }
    }
}

/*
 * Turns packing-slip and dialog events into changes on the BraviFenActivity it holds. onError3
 * reports the throwable to Crashlytics and then shows a single error dialog. That dialog prefers a
 * server "message" from an HTTP error body, and otherwise uses a string resource chosen by the
 * HTTP response or by the exception type. onAction reads a signed number from the dialog's edit1
 * field. With auto-submit on, it first re-applies any pending amount negated, then stores the new
 * amount on the found stock or the inventory set. onSuccess logs a delivered-slip event, tagged by
 * whether any loading stock has a unit price or an estimated delivery date.
 */
package app.inventory.bravifen

import android.text.TextUtils
import android.view.View
import app.dialog.AppDialog
import app.dialog.FragmentActionListener
import app.device.AppUtils
import app.cysavel.PackingSlipCallback
import app.plan.PlanUpgradeDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity
import io.github.muddz.styleabletoast.StyleableToast
import android.widget.EditText
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

internal class BraviFenCallbacks(
    private val activity: BraviFenActivity
) : PackingSlipCallback, FragmentActionListener {
    override fun onError3(th: Throwable) {
        try {
            // An IllegalStateException raised while recording is swallowed, so the user still gets
            // an error dialog.
            FirebaseCrashlytics.getInstance().recordException(th)
        } catch (unused: IllegalStateException) {
        }
        // The error body can be read only once; a non-empty "message" field is shown in a dialog
        // and returns early.
        val responseBody = (th as? HttpException)?.response()?.errorBody()?.string()
        if (!TextUtils.isEmpty(responseBody)) {
            try {
                // Invalid JSON or a missing "message" key throws here; the catch below lets
                // handling fall through to the generic messages.
                val str = JSONObject(responseBody!!).getString("message")
                // A message in the error body ends the handling here
                if (!TextUtils.isEmpty(str)) {
                    activity.showErrorDialog(str)
                    return
                }
            } catch (unused2: Exception) {
            }
        }

        // HTTP responses show their resolved message resource; non-HTTP errors show a message
        // chosen by timeout, other IOException, or anything else.
        val response = (th as? HttpException)?.response()
        if (response != null) {
            activity.showErrorDialog(activity.getString(ZaicoHttpException(response).getErrorMessageResId()))
        } else {
            // SocketTimeoutException is itself an IOException, so it has to be tested first, or a
            // timeout would get the general I/O message.
            val errorResId = if (th is SocketTimeoutException) {
                2131886350
            } else if (th is IOException) {
                2131886335
            } else {
                2131886351
            }

            activity.showErrorDialog(activity.getString(errorResId))
        }
    }

    override fun onAction(appDialog: AppDialog) {
        // Local helper that shows a styled toast with the given string resource; every input error
        // is reported this way, not in a dialog.
        fun showToast(i: Int) {
            val toast = StyleableToast(activity)
            toast.k0 = false
            toast.n0 = activity.getString(i)
            toast.h0 = 1
            toast.i0 = R.style.HiramekiToast
            toast.a()
        }
        try {
            val editText = appDialog.dialog?.findViewById<View>(R.id.edit1) as EditText
            // A null result means the text is not a number. A NumberFormatException is treated as
            // an over-large value by the catch at the end.
            val bigDecimal = AppUtils.parseSignedNumber(editText.text.toString())

            if (bigDecimal == null) {
                showToast(R.string.wrong_input_of_number)
                return
            }
            // A refused amount leaves the previous loading amount unchanged; the finally block
            // still dismisses the dialog.
            if (!PlanUpgradeDialog.isAmountAllowed(activity, bigDecimal)) {
                return
            }
            // With auto-submit, a pending amount is pushed again with its sign flipped before the
            // new amount is stored. For example, a previous 5 is applied as -5 to the set items or
            // the found stock's first variant attribute, and then 3 replaces it.
            if (activity.autoSubmit) {
                val loadingAmount = activity.loadingAmount
                if (loadingAmount != null) {
                    val foundStock = activity.foundStock
                    if (foundStock == null) {
                        if (activity.inventoriesSet != null) {
                            activity.loadingAmount = loadingAmount.negate()
                            activity.addInventorySetItems()
                        }
                    } else {
                        activity.loadingAmount = loadingAmount.negate()
                        val stock = foundStock.loadingStock
                        val attribute = stock.mVariantAttributes.firstOrNull()
                        attribute?.setQuantity(activity.loadingAmount)
                        activity.setFoundStock(stock.mStock, attribute)
                    }
                }
            }
            // The new amount is stored whether or not the reversal above ran.
            activity.loadingAmount = bigDecimal
            val foundStock2 = activity.foundStock
            // Without a found stock, only an existing inventory set takes the amount. With
            // neither, only the amount text is refreshed.
            if (foundStock2 == null) {
                if (activity.inventoriesSet != null) {
                    if (activity.autoSubmit) {
                        activity.addInventorySetItems()
                    }
                    activity.updateSetDisplay()
                }
            } else {
                val stock2 = foundStock2.loadingStock
                val attribute2 = stock2.mVariantAttributes.firstOrNull()
                attribute2?.setQuantity(activity.loadingAmount)
                activity.setFoundStock(stock2.mStock, attribute2)
                // The sign depends on the mode: outside loading mode an entry of 3 is stored as
                // -3, and in loading mode it stays 3.
                activity.foundStock!!.loadingStock.mAmount =
                    if (!activity.isLoadingMode) activity.loadingAmount!!.negate() else activity.loadingAmount
                // Manual confirmation is required only when auto-submit is off.
                activity.isConfirmable = !activity.autoSubmit
                activity.updateUnitSelection()
                activity.restartTimer()
            }
            activity.updateLoadingAmountText(true)

        } catch (_: NumberFormatException) {
            showToast(R.string.number_too_large)
        } finally {
            // Runs on every path, including the early returns and the caught
            // NumberFormatException.
            appDialog.dismiss()
        }
    }

    override fun onSuccess() {
        // Each tag records whether at least one loading stock has the field set. A null list
        // counts as having none, so both "without" labels are sent.
        val list = activity.loadingStocks
        val str =
            if (list?.firstOrNull { loadingStock -> loadingStock.mUnitPrice != null } == null) "単価なし" else "単価あり"
        InventoryManagerApplication.logGeneralEventWithOptions(
            "出庫データ登録完了",
            PackingSlipStatus.DELIVERED.value,
            listOf(
                str,
                if (list?.firstOrNull { loadingStock2 -> loadingStock2.mEstimatedPurchaseDeliveryDate != null } == null) "予定日なし" else "予定日あり"
            ).toTypedArray()
        )
    }



}

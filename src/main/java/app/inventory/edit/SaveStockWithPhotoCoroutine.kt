/*
 * Saves the edited stock and reports the outcome by emitting one Boolean into the collector it is
 * given. invoke copies the form values into the view model's stock and uploads unsynced
 * attachments first. It may then delete the photo, and saves either with the pending photo file or
 * with only an inventory transaction. A missing photo file or an IOException emits false and
 * stops, while other exceptions propagate into the caller's flow.
 */
package app.inventory.edit

import android.app.Activity
import android.widget.Toast
import app.device.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import inventory.sync.AttachmentReplacer
import io.github.muddz.styleabletoast.StyleableToast
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class SaveStockWithPhotoCoroutine(
    private val model: InventoryEditViewModel,
    private val stock: Stock,
    private val activity: Activity,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>) {
        // 入力された値をStockのメンバへ適用
        model.stock = stock
        // model.stock is assigned first, so every later read of model.stock in this method refers
        // to this same object.
        model.applyToStock(stock)

        // Stockを保存
        val inventoryTransactionOperation = if (model.stock.isSaved()) {
            InventoryTransactionOperation.initForInventoriesUpdateAbsolute()
        } else {
            InventoryTransactionOperation.initForInventoriesCreate()
        }
        val commonId = model.stock.commonId

        // Stock自身の保存処理の前に、未同期の添付ファイルを処理する
        val newAttachments =
            model.attachmentsData.value?.filter { it.isUnSynced() } ?: listOf()
        // A null attachment list becomes an empty list, so the replacer still runs and has nothing
        // to replace.
        val attachmentReplacer =
            AttachmentReplacer(
                (model.repository),
                commonId,
                newAttachments,
            )
        // collect() with no action drains the flow to completion on IO, so the attachments are
        // finished before the stock itself is saved.
        attachmentReplacer.flow().flowOn(Dispatchers.IO).collect()

        // 写真が削除された場合、そのフラグが立っているはず
        if (model.isUnitValid.value == true) {
            // 写真を削除する
            model.stock.deletePhoto(activity)
        }

        // A non-null value is treated as the photo file to store with the stock.
        val pendingSelection = model.pendingSelection
        if (pendingSelection.value != null) {
            // ファイルの存続確認
            if (!pendingSelection.value!!.exists()) {
                // The save runs on IO, so the toast is shown on the main thread.
                activity.runOnUiThread { StyleableToast.makeText(
                    activity,
                    activity.getString(R.string.error_message_file_no_longer_exist),
                    Toast.LENGTH_SHORT,
                    R.style.ErrorToast,
                ).show() }
                AppUtils.logError(
                    activity,
                    "写真を保存",
                    activity.getString(R.string.error_message_file_no_longer_exist),
                )
                // Returning right after emitting false skips the save, so the collector sees
                // exactly one result.
                flowCollector.emit(false)
                return
            }
            val localPhotoFileName = model.stock.getLocalPhotoFileName()
            try {
                model.stock.saveWithPhoto(
                    activity,
                    inventoryTransactionOperation,
                    localPhotoFileName,
                    pendingSelection.value,
                )
            } catch (e: IOException) {
                // Only IOException is caught; it is recorded and turned into false, while other
                // exceptions escape to the caller's catch.
                FirebaseCrashlytics.getInstance().recordException(e)
                // The save runs on IO, so the toast is shown on the main thread.
                activity.runOnUiThread { StyleableToast.makeText(
                    activity,
                    activity.getString(R.string.error_message_unknown_error_occurred),
                    Toast.LENGTH_SHORT,
                    R.style.ErrorToast,
                ).show() }
                AppUtils.logError(
                    activity,
                    "写真を保存",
                    activity.getString(R.string.error_message_unknown_error_occurred),
                )
                flowCollector.emit(false)
                return
            }
        } else {
            // With no pending photo, only the stock and its inventory transaction are saved.
            model.stock.saveWithInventoryTransaction(
                activity,
                inventoryTransactionOperation,
                "",
            )
        }

        // This line is reached only when no branch returned early.
        flowCollector.emit(true)
    }
}

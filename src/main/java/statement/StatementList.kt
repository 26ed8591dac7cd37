package statement

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.device.AppUtils
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.LoadingStock

/**
 * The lines of the purchase or delivery just created on the confirm screen: one line per stock
 * of the screen's list (title, amount and unit). OK closes the screen with RESULT_OK.
 */
class StatementList : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val host = requireActivity()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val stocks = host.intent.getSerializableExtra("ARG_LOADING_STOCK_LIST") as? ArrayList<LoadingStock> ?: arrayListOf()
        val lines = stocks.map {
            String.format("%s %s%s", it.mStock.title ?: "", AppUtils.formatNumber(it.mAmount), it.mStock.unit ?: "")
        }
        isCancelable = false
        return AlertDialog.Builder(host)
            .setTitle(R.string.scanned_inventories)
            .setItems(lines.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                host.setResult(Activity.RESULT_OK)
                host.finish()
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            StatementList().show(fragmentManager, "StatementList")
        }
    }
}

/*
 * Finds stock by a scanned code. On first creation it adds a barcode-reading fragment to the
 * activity, and each code it receives through accept is matched against stored stock. The hosting
 * activity becomes the listener when the fragment attaches. The number of matches then decides
 * whether a choice dialog opens, one stock is selected on the host, or the code is reported as
 * unknown. A click on the help button opens a barcode help dialog.
 */
package app.quantity

import app.barcode.BhtFragment
import app.barcode.StringAction
import app.dialog.BarcodeHelpDialog
import app.concurrent.BindingAdapters
import app.callbacks.StatusLambda
import app.intents.InventoryVariantFilterIntents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity
import com.norvirix.twics.inventorymanager.R

class CodeSearchFragment : androidx.fragment.app.Fragment(), View.OnClickListener, StringAction {
    var mListener: ScanStateListener? = null

    companion object {
        const val REQUEST_NONE: Int = 0x0
    }

    override fun accept(barcode: String?) {
        // A null barcode is searched as an empty string and follows the same three outcomes.
        val code = barcode ?: ""
        val list = Stock.findMultiByCode(this.requireContext(), code)
        if (list.size > 1) {
            val dialog = InventoryVariantFilterIntents.newDialog(getString(R.string.stock_already_found_in_system), getString(R.string.same_code_stocks_found_msg), code)
            dialog.show(requireActivity().supportFragmentManager, "M8.E")
            // Confirming in the dialog is handled by a StatusLambda that holds this fragment.
            BindingAdapters.setListener(dialog, StatusLambda(this, 14))
        } else if (list.size == 1) {
            val stock = list[0]
            val listener = mListener ?: throw UninitializedPropertyAccessException("mListener")
            (listener as CustomScanActivity).selectStock(stock)
        } else {
            val listener = mListener ?: throw UninitializedPropertyAccessException("mListener")
            (listener as CustomScanActivity).handleUnknownCode(code)
        }
    }

    /**
     * A host that does not implement ScanStateListener is rejected with a RuntimeException at
     * attach time, so mListener is set before accept can run.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScanStateListener) {
            mListener = context
            return
        }
        throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reader is added only when there is no saved state. After a recreation the fragment
        // manager restores the earlier reader, and this check stops a second one from being added.
        if (savedInstanceState == null) {
            val fragment = BhtFragment();
            val manager = requireActivity().supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(0x0, fragment, "Z8.b")
            transaction.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(0x7f0c01b1, container, false)
        layout.findViewById<View>(R.id.help_button).setOnClickListener(this)
        return layout
    }

    override fun onClick(v: View) {
        if (v.getId() == 0x7f0900ec) {
            BarcodeHelpDialog().show(requireActivity().supportFragmentManager, "I8.d")
        }
    }
}

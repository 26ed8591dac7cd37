package app.quantity

import app.barcode.BhtFragment
import app.barcode.StringAction
import app.billing.BillingStrings
import app.dialog.BarcodeHelpDialog
import app.concurrent.BindingAdapters
import app.fragments.FragmentTransaction
import app.callbacks.StatusLambda
import app.intents.InventoryVariantFilterIntents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity

class CodeSearchFragment : androidx.fragment.app.b_2(), View.OnClickListener, StringAction {
    var mListener: ScanStateListener? = null

    companion object {
        const val REQUEST_NONE: Int = 0x0
    }

    /**
     * A null barcode is looked up as an empty string. It follows the same multiple, single or
     * unknown branches as any code.
     */
    override fun accept(barcode: String?) {
        val code = barcode ?: ""
        val list = Stock.findMultiByCode(this.E(), code)
        if (list.size > 1) {
            val dialog = InventoryVariantFilterIntents.newDialog(R(0x7f120352), R(0x7f12049b), code)
            dialog.R0(C0().s0(), "M8.E")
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
     * The host context must implement ScanStateListener. Otherwise attaching throws and mListener
     * stays null.
     */
    public override fun k0(context: Context) {
        super.k0(context)
        if (context is ScanStateListener) {
            mListener = context
            return
        }
        throw RuntimeException(BillingStrings.concat(context, " must implement OnFragmentInteractionListener"))
    }

    public override fun m0(savedInstanceState: Bundle?) {
        super.m0(savedInstanceState)
        // The child fragment is added only on first creation. After a restore the saved fragment
        // is reused, so no second copy is added.
        if (savedInstanceState == null) {
            val fragment = BhtFragment();
            val manager = C0().s0()
            val transaction = FragmentTransaction(manager)
            transaction.add(0x0, fragment, "Z8.b", 0x1)
            transaction.commit(false)
        }
    }

    override fun n0(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        val layout = inflater.inflate(0x7f0c01b1, container, false)
        return layout
    }

    override fun onClick(v: View) {
        // Only this view id opens the help dialog. Clicks on other views are ignored.
        if (v.getId() == 0x7f0900ec) {
            BarcodeHelpDialog().R0(C0().s0(), "I8.d")
        }
    }
}

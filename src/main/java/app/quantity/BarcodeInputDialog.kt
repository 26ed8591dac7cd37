/*
 * Hosts a field that receives codes from a keyboard-style reader and reports them back to an
 * activity that implements ScanResultCallback. onAttach takes the host as the listener.
 * onViewCreated binds the layout and attaches the scan and label click handlers. focusInput works
 * only after onViewCreated has set the lateinit binding; earlier it throws.
 */
package app.quantity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dispatch6.JCSPageBinding
import app.dispatch6.ViewCompatHelper
import app.listeners.ResultCallbackAdapter
import com.norvirix.twics.inventorymanager.R
import dagger.hilt.android.AndroidEntryPoint
import preferences.AppPreferences
/**
 * Activities containing this fragment MUST implement the [ScanResultCallback]
 * interface.
 */
@AndroidEntryPoint
class BarcodeInputDialog : Fragment(R.layout.view_barcode_input_dialog) {

    /**
     * Set in onAttach; a host that is not a ScanResultCallback makes onAttach throw instead of
     * leaving this null.
     */
    var listener: ScanResultCallback? = null
    private lateinit var binding: JCSPageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = JCSPageBinding.bind(view)

        binding.inputCatcher.setOnScanListener(ResultCallbackAdapter(this, 1))
        AppPreferences.sapSetOnClickAction(binding.label, ViewCompatHelper(this, 11))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScanResultCallback) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /** Puts the focus on the field that catches the keyboard reader's codes. */
    fun focusInput() {
        binding.inputCatcher.requestFocus()
    }
}

/*
 * Shows a bottom picker over a list of strings passed in the arguments, starting at a default
 * value. The host context must implement OnPickerChanged; it is stored as listener on attach and
 * cleared when the view is destroyed, and value changes go to PickerValueListener. Arguments must
 * be set before onCreate, because dataList and defaultValue are filled only from them and
 * onViewCreated reads both.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.ViewActionHandler
import app.databinding.QuantityPickerBinding as DialogPickerBinding
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R

class PickerDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogPickerBinding
    var callback: ((String) -> Unit)? = null
    @JvmField var listener: OnPickerChanged? = null
    @JvmField var selectedValue: String = ""
    lateinit var dataList: Array<String>
    private lateinit var defaultValue: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnPickerChanged
        } catch (e: ClassCastException) {
            // A host that is not an OnPickerChanged stops attachment with a RuntimeException
            // naming the context.
            throw RuntimeException(context.toString() + " must implement OnPickerChanged")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dataList = it.getStringArray("EXTRA_DIALOG_DATA_LIST")!!
            defaultValue = it.getString("EXTRA_DEFAULT_VALUE").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_spinner_bottom_menu, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Dismiss when the label is tapped
            AppPreferences.setOnClickAction(label, View.OnClickListener { dismiss() })

            // Setup the picker
            picker.apply {
                minValue = 0
                // Indexes run from 0 to size - 1, so for ["A", "B", "C"] the range is 0..2, and a
                // default of "B" selects 1.
                maxValue = dataList.size - 1
                displayedValues = dataList
                wrapSelectorWheel = false
                setOnValueChangedListener(PickerValueListener(this@PickerDialogFragment))
            }
            // An empty default picks the first entry. A default not in the list gives -1, which
            // NumberPicker clamps to 0 because wrapping is off.
            val index =
                if (defaultValue.isNotEmpty()) dataList.indexOf(defaultValue) else 0
            picker.value = index
        }
    }

    companion object {
        val TITLE = InventoryManagerApplication.appContext.getString(R.string.item_status)
    }
}

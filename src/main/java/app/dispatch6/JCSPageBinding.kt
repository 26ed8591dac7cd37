package app.dispatch6

import android.view.View
import android.widget.TextView
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView

/**
 * View binding of view_barcode_input_dialog (the external keyboard-reader fragment): the field
 * that catches the reader's typed codes and the caption above it.
 */
class JCSPageBinding(
    val root: View,
    val inputCatcher: BarcodeReaderInputCatcherView,
    val label: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): JCSPageBinding {
            val inputCatcher = view.findViewById<BarcodeReaderInputCatcherView>(R.id.input)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.input))
            val label = view.findViewById<TextView>(R.id.label)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
            return JCSPageBinding(view, inputCatcher, label)
        }
    }
}

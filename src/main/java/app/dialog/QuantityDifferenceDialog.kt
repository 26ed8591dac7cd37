package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.device.AppUtils
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
import java.math.BigDecimal

/**
 * Changes a stock quantity either by typing the new quantity or by typing the difference to add
 * (negative to take away). The arguments carry the present quantity (INVENTORY_QUANTITY_KEY) and
 * unit (INVENTORY_UNIT_KEY) besides the MessageDialog texts. On confirm [currentQuantity] holds
 * the resulting quantity and [useQuantityInput] the chosen mode, which the caller stores as
 * SP_KEY_QUANTITY_INPUT_SETTING so that the dialog opens in the same mode next time.
 */
class QuantityDifferenceDialog : MessageDialog() {

    /** true: the input is the new quantity; false: the input is added to the present quantity. */
    @JvmField
    var useQuantityInput: Boolean = true

    /** The quantity that results from the input; the present quantity until the user confirms. */
    @JvmField
    var currentQuantity: BigDecimal = BigDecimal.ZERO

    /**
     * true while the quantity field holds focus (FocusChangeListener kind 2); GenericTextWatcher
     * recomputes [currentQuantity] from the typed text only then.
     */
    @JvmField
    var suppressWatcher: Boolean = false

    /** The confirm listener, under the name the list screen uses. */
    var listener: FragmentActionListener?
        get() = confirmListener
        set(value) {
            confirmListener = value
        }

    private var input: EditText? = null

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val args = arguments
        currentQuantity = AppUtils.parseSignedNumber(args?.getString(INVENTORY_QUANTITY_KEY) ?: "") ?: BigDecimal.ZERO
        useQuantityInput = AppPreferences.getPreferences(requireContext()).getBoolean(KEY_QUANTITY_INPUT_SETTING, true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun configureDialog(builder: AlertDialog.Builder, view: View, inflater: LayoutInflater, dialog: Dialog) {
        val context = view.context
        val unit = arguments?.getString(INVENTORY_UNIT_KEY) ?: ""
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val present = TextView(context)
        present.text = AppUtils.formatNumber(currentQuantity) + unit
        content.addView(present)
        val modes = RadioGroup(context)
        modes.orientation = RadioGroup.HORIZONTAL
        val byQuantity = radio(context, R.string.quantity_input_message)
        val byDifference = radio(context, R.string.quantity_diff)
        modes.addView(byQuantity)
        modes.addView(byDifference)
        modes.check(if (useQuantityInput) byQuantity.id else byDifference.id)
        modes.setOnCheckedChangeListener { _, checkedId -> useQuantityInput = checkedId == byQuantity.id }
        content.addView(modes)
        val field = EditText(context)
        field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        content.addView(field)
        input = field
        replaceContent(view, content)
        // The input is turned into currentQuantity before the confirm listener reads it.
        val target = confirmListener
        confirmListener = FragmentActionListener { fragment ->
            applyInput()
            target?.onAction(fragment)
        }
        super.configureDialog(builder, view, inflater, dialog)
    }

    /**
     * Works out [currentQuantity] from the input. An empty or unreadable input leaves the present
     * quantity unchanged.
     */
    fun applyInput() {
        val value = AppUtils.parseSignedNumber(input?.text?.toString() ?: "") ?: return
        currentQuantity = if (useQuantityInput) value else currentQuantity.add(value)
    }

    private fun radio(context: Context, text: Int): RadioButton {
        val button = RadioButton(context)
        button.id = View.generateViewId()
        button.setText(text)
        return button
    }

    companion object {
        const val INVENTORY_QUANTITY_KEY = "INVENTORY_QUANTITY_KEY"
        const val INVENTORY_UNIT_KEY = "INVENTORY_UNIT_KEY"
        const val KEY_QUANTITY_INPUT_SETTING = "SP_KEY_QUANTITY_INPUT_SETTING"

        /** The resulting quantity for a typed value: the value itself by quantity, present + value by difference. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun applyDifference(dialog: QuantityDifferenceDialog, present: BigDecimal, typed: BigDecimal, useQuantityInput: Boolean): BigDecimal =
            if (useQuantityInput) typed else present.add(typed)
    }
}

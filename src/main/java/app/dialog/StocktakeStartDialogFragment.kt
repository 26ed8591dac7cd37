package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.stocktake.StocktakeSelectListener
import com.google.android.material.button.MaterialButton
import com.norvirix.twics.inventorymanager.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Asks for the stocktake start date before a stocktake section opens. The date button opens the
 * date picker (ButtonClickLambda kind 0); the start label saves the chosen date, or the start of
 * today, and starts the section through [selectListener] (ButtonClickLambda kind 1).
 */
class StocktakeStartDialogFragment : DialogFragment(), DateTimeListener {

    /** The picked start, midnight of the chosen day; null until a date is picked. */
    @JvmField
    var selectedDateTime: ZonedDateTime? = null

    @JvmField
    var selectListener: StocktakeSelectListener? = null

    var onSelectListener: StocktakeSelectListener?
        get() = selectListener
        set(value) { selectListener = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_stocktake_select_start_date, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dateButton = view.findViewById<MaterialButton>(R.id.button)
        val startLabel = view.findViewById<TextView>(R.id.label_view)
        dateButton.setOnClickListener { ButtonClickLambda(this, 0).invoke(it) }
        startLabel.setOnClickListener { ButtonClickLambda(this, 1).invoke(it) }
        showSelectedDate()
    }

    override fun onDateSelected(result: ZonedDateTime) {
        selectedDateTime = result
        showSelectedDate()
    }

    override fun onCanceled() {
    }

    /** The cancel answer of the confirm dialog raised over this one (app/versions/BindingAction.onCancel): as a cancelled date pick, the chosen date stays. */
    fun handleCancel() = onCanceled()

    private fun showSelectedDate() {
        val dateButton = view?.findViewById<MaterialButton>(R.id.button) ?: return
        // With no date picked, today's date shows: the day that the start label saves then.
        dateButton.text = (selectedDateTime ?: app.device.AppUtils.now()).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
    }
}

/*
 * Shows a dialog whose title holds a date, starting from the stored stocktake start time. Taps on
 * the title and the subtitle go to DateDialogClickListener with keys 0 and 1. When a date arrives
 * through onDateSelected, it is kept in selectedDate and written into the title, and it decides
 * whether the action button is shown.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.base.AppDialog
import app.databinding.ActionButtonBinding
import app.device.AppUtils
import app.ui.StocktakeSelectListener
import com.norvirix.twics.inventorymanager.R
import org.threeten.bp.ZonedDateTime
import shared_preference_dao.AppPreferences

class DateDialogFragment : AppDialog(), DateTimeListener {

    private lateinit var binding: ActionButtonBinding
    var selectedDate: ZonedDateTime? = null
    var dateListener: StocktakeSelectListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext()).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val builder = AlertDialog.Builder(requireContext(), R.style.AppTheme_NoActionBar)
        binding = ActionButtonBinding.inflate(layoutInflater)
        binding.titleView.apply {
            text =
                AppUtils.formatDisplayDateWithWeekday(AppPreferences.getStocktakeStartTime(requireContext()))
        }
        AppPreferences.setOnClickAction(binding.titleView, DateDialogClickListener(this@DateDialogFragment, 0))
        AppPreferences.setOnClickAction(binding.subtitleView, DateDialogClickListener(this@DateDialogFragment, 1))
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onDateSelected(dateTime: ZonedDateTime) {
        val ct = AppUtils.now()
        // The action button is visible only for a date strictly later than now, so a date equal to
        // the current instant or earlier hides it.
        if (dateTime.isAfter(ct)) {
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
        selectedDate = dateTime
        binding.titleView.text = AppUtils.formatDisplayDateWithWeekday(dateTime.toEpochSecond())
    }


    /**
     * Cancelling leaves selectedDate, the title and the button as they were.
     */
    override fun onCanceled() {
    }
}

/*
 * Shows the platform date picker set to a date given in epoch seconds, or to now, and reports the
 * chosen day to the host as midnight in the system zone. The host is found in onAttach and
 * released in onDetach, and a cancel is reported as well.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.device.AppUtils.now
import app.dialog.DateTimeListener as OnFragmentInteractionListener
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * DatePickerダイアログ
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Fragment Holder側でこのListenerを実装しない場合は、Crash
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The argument holds epoch seconds; the fallback after ?: covers a missing arguments
        // bundle.
        val defaultMillis = arguments?.getLong(
            "DEFAULT_DATE_IN_EPOCH_TIME_IN_SEC",
            now().toEpochSecond()
        ) ?: now().toEpochSecond()
        val defaultDate = Instant.ofEpochSecond(defaultMillis).atZone(ZoneId.systemDefault())
        // DatePickerDialog counts months from 0, so March, whose monthValue is 3, is passed as 2;
        // onDateSet adds the 1 back.
        return DatePickerDialog(
            activity!!,
            this,
            defaultDate.year,
            defaultDate.monthValue - 1,
            defaultDate.dayOfMonth
        )
    }

    /**
     * リスナーを設定する
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent fragment that implements the listener wins; otherwise the context must
            // implement it, and any failure becomes a RuntimeException.
            listener = if (parentFragment is OnFragmentInteractionListener) {
                parentFragment as OnFragmentInteractionListener
            } else {
                context as OnFragmentInteractionListener
            }
        } catch (ignored: Exception) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * キャンセルで通知する
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onCanceled()
    }

    /**
     * 選択された日付の開始時間（00:00）を通知する
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Hours, minutes, seconds and nanos are all zero, which gives the start of the chosen day.
        val dateTime = ZonedDateTime.of(
            year,
            month + 1,
            dayOfMonth,
            0,
            0,
            0,
            0,
            ZoneId.systemDefault()
        )
        listener?.onDateSelected(dateTime)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no callback reaches a host that has gone.
        listener = null
    }
}

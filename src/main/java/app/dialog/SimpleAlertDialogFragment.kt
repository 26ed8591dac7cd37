/*
 * Builds an alert dialog with a message label and a row of equal-width buttons, one for each
 * ButtonAction. Tapping a button reports its action to a CallbackListener. That listener is the
 * one given to the constructor, or failing that the parent fragment or the activity. onAttach
 * resolves the callback, so it is set before the dialog's buttons exist.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment as AppDialog
import app.callbacks.ViewActionHandler
import app.databinding.SimpleTextBinding
import com.norvirix.twics.inventorymanager.R
import androidx.appcompat.widget.LinearLayoutCompat
import preferences.AppPreferences
class SimpleAlertDialogFragment(
    val message: String,
    val color: Int?,
    val buttons: List<ButtonAction>,
    private val listener: CallbackListener?
) : AppDialog() {

    /**
     * Told which button was tapped.
     */
    interface CallbackListener {
        /**
         * Receives the ButtonAction of the tapped button.
         */
        fun onACToggled(action: ButtonAction)
    }

    private lateinit var binding: SimpleTextBinding

    private var callback: CallbackListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true
        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)

        binding = androidx.databinding.DataBindingUtil.inflate(requireActivity().layoutInflater, R.layout.dialog_simple_alert, null, false)
        builder.setView(binding.root)
        binding.label.apply {
            text = message
            // Without a color the label keeps its layout background.
            color?.let { color -> setBackgroundColor(color) }
        }
        // With no buttons the container keeps its layout state and no row is added.
        if (buttons.isNotEmpty()) {
            binding.container.visibility = View.VISIBLE
            buttons.forEach { action ->
                val button = Button(binding.root.context, null, 2130968707).apply {
                    text = action.title
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(requireContext(), 2131099701))
                    typeface = Typeface.DEFAULT_BOLD
                    setBackgroundColor(Color.WHITE)
                    // A width of 0 with weight 1 splits the row evenly, so three actions each take
                    // a third of it.
                    layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(1, 1, 1, 1) }
                    AppPreferences.setOnClickAction(this) { callback?.onACToggled(action) }
                }
                binding.container.addView(button)
            }
        }
        return builder.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A non-null listener wins. Otherwise the parent fragment is used, or the activity if
            // there is none, and whichever is chosen must implement CallbackListener.
            callback = listener ?: (parentFragment ?: activity) as CallbackListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SimpleAlertDialogFragment.CallbackListener")
        }
    }
}

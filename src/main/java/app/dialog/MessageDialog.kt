package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R

/**
 * A message dialog built from its arguments (TITLE_KEY, MESSAGE_KEY, CLICKABLE_MESSAGE_KEY,
 * POSITIVE_BUTTON_TEXT_KEY, NEGATIVE_BUTTON_TEXT_KEY; an absent text leaves its view out). The
 * buttons and the clickable message report to the listeners; subclasses put their own content
 * into the dialog in [configureDialog].
 */
open class MessageDialog : DialogFragment() {

    @JvmField
    var confirmListener: FragmentActionListener? = null

    @JvmField
    var cancelListener: FragmentActionListener? = null

    @JvmField
    var linkListener: FragmentActionListener? = null

    @JvmField
    var links: List<String>? = null

    @JvmField
    var positiveListener: FragmentActionListener? = null

    @JvmField
    var negativeListener: FragmentActionListener? = null

    @JvmField
    var neutralListener: FragmentActionListener? = null

    @JvmField
    var clickableMessageListener: FragmentActionListener? = null

    @JvmField
    var dismissListener: FragmentActionListener? = null

    /** The same listeners under the names the stocktake scan screen sets them by. */
    var onPositiveClickListener: FragmentActionListener?
        get() = positiveListener
        set(value) { positiveListener = value }

    var onNegativeClickListener: FragmentActionListener?
        get() = negativeListener
        set(value) { negativeListener = value }

    var onNeutralClickListener: FragmentActionListener?
        get() = neutralListener
        set(value) { neutralListener = value }

    var onDismissListener: FragmentActionListener?
        get() = dismissListener
        set(value) { dismissListener = value }

    @JvmField
    var positiveButtonListener: FragmentActionListener? = null

    @JvmField
    var negativeButtonListener: FragmentActionListener? = null

    @JvmField
    var neutralButtonListener: FragmentActionListener? = null

    /** Fragment.setArguments under the compiled name the Java callers use. */
    fun H0(args: Bundle?) {
        arguments = args
    }

    /** DialogFragment.show under the compiled name the Java callers use. */
    fun R0(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        show(manager, tag)
    }

    /** DialogFragment.dismissInternal under the compiled name the Java callers use (app/settings/SettingDialogCallback). */
    fun M0(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    private fun joinListeners() {
        confirmListener = confirmListener ?: positiveListener ?: positiveButtonListener
        cancelListener = cancelListener ?: negativeListener ?: negativeButtonListener
        linkListener = linkListener ?: clickableMessageListener ?: neutralListener ?: neutralButtonListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onAction(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        joinListeners()
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_message, null)
        val arguments = arguments ?: Bundle()
        bindText(view.findViewById(R.id.dialog_title), arguments.getString(TITLE_KEY))
        bindText(view.findViewById(R.id.dialog_message), arguments.getString(MESSAGE_KEY))
        val clickable = view.findViewById<TextView>(R.id.dialog_clickable_message)
        bindText(clickable, arguments.getString(CLICKABLE_MESSAGE_KEY))
        clickable.setOnClickListener { DialogButtonAction(this, 2).invoke(it) }
        val positive = view.findViewById<TextView>(R.id.dialog_positive_button)
        bindText(positive, arguments.getString(POSITIVE_BUTTON_TEXT_KEY))
        positive.setOnClickListener { DialogButtonAction(this, 0).invoke(it) }
        val negative = view.findViewById<TextView>(R.id.dialog_negative_button)
        bindText(negative, arguments.getString(NEGATIVE_BUTTON_TEXT_KEY))
        negative.setOnClickListener { DialogButtonAction(this, 1).invoke(it) }
        val dialog = builder.create()
        configureDialog(builder, view, inflater, dialog)
        return builder.create()
    }

    /**
     * Puts the view into the dialog; subclasses add their content to it first.
     */
    open fun configureDialog(builder: AlertDialog.Builder, view: View, inflater: LayoutInflater, dialog: Dialog) {
        builder.setView(view)
    }

    private fun bindText(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val MESSAGE_KEY = "MESSAGE_KEY"
        const val CLICKABLE_MESSAGE_KEY = "CLICKABLE_MESSAGE_KEY"
        const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"

        /** Puts the content in place of the message of a dialog view. */
        @JvmStatic
        fun replaceContent(parent: View, content: View) {
            val container = parent.findViewById<ViewGroup>(R.id.dialog_content)
            container.removeAllViews()
            container.addView(content)
        }
    }

    /** Builds a MessageDialog from a title, button texts and a positive-button listener (the texts go into its arguments). */
    class Builder {
        private val arguments = Bundle()
        private var positiveListener: FragmentActionListener? = null

        fun setTitle(title: String) = apply { arguments.putString(TITLE_KEY, title) }
        fun setMessage(message: String) = apply { arguments.putString(MESSAGE_KEY, message) }
        fun setPositiveButtonText(text: String) = apply { arguments.putString(POSITIVE_BUTTON_TEXT_KEY, text) }
        fun setNegativeButtonText(text: String) = apply { arguments.putString(NEGATIVE_BUTTON_TEXT_KEY, text) }
        fun setPositiveButtonListener(listener: FragmentActionListener) = apply { positiveListener = listener }

        fun create(): MessageDialog {
            val dialog = MessageDialog()
            dialog.arguments = Bundle(arguments)
            dialog.positiveListener = positiveListener
            return dialog
        }
    }
}

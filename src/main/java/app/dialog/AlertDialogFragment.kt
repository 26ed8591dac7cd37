/*
 * Builds a platform AlertDialog from arguments stored under the companion keys: an icon, title,
 * message, two buttons and a check box, each left out when its value is missing or empty. onAttach
 * finds the host before the dialog is built, and every button click or check change is passed to
 * it through AlertDialogListener. onStart then adjusts the message view of the built dialog, so
 * links can be tapped and the text can be centred.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.annotation.Keep as Marker
import com.norvirix.twics.inventorymanager.R
/**
 * 選択ボタン付き（引数による）アラートダイアログ
 *
 * 呼び出し元は、AlertDialogListener Interfaceを実装していないとエラーになる
 */
@Marker
class AlertDialogFragment : DialogFragment() {
    /**
     * Implemented by the parent fragment or the activity that shows the dialog.
     */
    interface AlertDialogListener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
        fun onCheckBoxValueChanged(isChecked: Boolean)
    }

    /**
     * Set in onAttach to the parent fragment, or to the activity when there is no parent;
     * callbacks are skipped while it is null.
     */
    var listener: AlertDialogListener? = null

    // メッセージの中央寄せ指示
    var centerMessage: Boolean = false

    var title: String = ""
    private var message: String = ""
    private var positiveButtonText: String = ""
    private var negativeButtonText: String = ""
    private var checkBoxText: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Dialog(requireContext()).window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val builder = AlertDialog.Builder(context)
        arguments?.run {
            // -1 means no icon; any other value is passed to the builder as a resource id.
            val resId = getInt(ICON_KEY, -1)
            if (resId != -1) builder.setIcon(resId)
            // Overwrites any title set on the property before the dialog was built; an empty
            // string adds no title.
            title = getString(TITLE_KEY, "")
            if (title != "") builder.setTitle(title)
            message = getString(MESSAGE_KEY, "")
            if (message != "") {
                // 指定がある場合は、改行をHTMLの改行タグに置き換える
                if (getBoolean(MESSAGE_LINE_BREAK_TO_BR_KEY, false)) {
                    // HTML treats a plain newline as a space, so "a\nb" would show on one line;
                    // with the flag it becomes "a<br/>b" and keeps the break.
                    message = message.replace("\n", "<br/>")
                }
                // 中央寄せ指示がある場合は、表示時に中央寄せにする
                centerMessage = getBoolean(CENTERING_MESSAGE, false)
                // The message is parsed as HTML, so its tags are rendered; centerMessage above is
                // only read when a message exists.
                builder.setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
            positiveButtonText = getString(POSITIVE_BUTTON_TEXT_KEY, "")
            // Each button is added only for a non-empty label, and the platform closes the dialog
            // after the click.
            if (positiveButtonText != "") builder.setPositiveButton(positiveButtonText) { _, _ ->
                listener?.onPositiveButtonClicked()
            }
            negativeButtonText = getString(NEGATIVE_BUTTON_TEXT_KEY, "")
            if (negativeButtonText != "") builder.setNegativeButton(negativeButtonText) { _, _ ->
                listener?.onNegativeButtonClicked()
            }
            checkBoxText = getString(CHECK_BOX_TEXT_KEY, "")
            if (checkBoxText != "") {
                // The custom view is inflated only when a check box label is given; its checkBox
                // reports every later toggle to the listener.
                val v = requireActivity().layoutInflater.inflate(R.layout.fragment_alert_dialog, null)
                val checkBox = v.findViewById<CheckBox>(R.id.checkBox)
                checkBox.text = checkBoxText
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    listener?.onCheckBoxValueChanged(isChecked)
                }
                builder.setView(v)
            }
        }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment wins over the activity; a host of the wrong type is rethrown as
            // a ClassCastException naming the context.
            listener = (parentFragment ?: activity) as AlertDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AlertDialogListener")
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.apply {
            // The message view exists only once the dialog is built, so this runs here;
            // LinkMovementMethod makes links in the HTML message respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            if (centerMessage) gravity = Gravity.CENTER
        }
    }

    companion object {
        const val ICON_KEY = "ICON_KEY"
        const val TITLE_KEY = "TITLE_KEY"
        const val MESSAGE_KEY = "MESSAGE_KEY"
        const val MESSAGE_LINE_BREAK_TO_BR_KEY = "MESSAGE_LINE_BREAK_TO_BR_KEY"
        const val CENTERING_MESSAGE = "CENTERING_MESSAGE"
        const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        const val CHECK_BOX_TEXT_KEY = "CHECK_BOX_TEXT_KEY"
    }
}

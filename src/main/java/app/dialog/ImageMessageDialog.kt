/*
 * Builds a transparent-background alert dialog whose body is the text_image_item layout, filled
 * from fragment arguments with an optional image and up to two tappable texts. Any text that is
 * empty or missing is hidden, and each shown text gets a DialogButtonHandler with index 0 or 1.
 * Without arguments, the dialog is created with no custom view.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R
import app.databinding.TextImageItemBinding
import extensions.setOnClickAction

class ImageMessageDialog : DialogFragment() {

    var okCallback: DialogActionListener? = null
    var cancelCallback: DialogActionListener? = null
    var positiveButtonText: String = ""
    var negativeButtonText: String = ""

    /**
     * メッセージ内容を定義する
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        arguments?.let {
            val binding = DataBindingUtil.inflate<TextImageItemBinding>(
                layoutInflater,
                R.layout.text_image_item,
                null,
                false
            )

            val img = it.getInt("IMAGE_RES_KEY")
            // getInt returns 0 for a missing key, so 0 means no image; in that case the icon keeps
            // the visibility set in the layout.
            if (img != 0) {
                binding.iconView.setImageResource(img)
                binding.iconView.visibility = View.VISIBLE
            }

            // The positive text goes to subtitleText and the negative text to labelText; both
            // values read here are kept in the public fields.
            positiveButtonText = it.getString("POSITIVE_BUTTON_TEXT_KEY", "")
            if (TextUtils.isEmpty(positiveButtonText)) {
                binding.subtitleText.visibility = View.GONE
            } else {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = positiveButtonText
                // Index 0 is passed for the positive text, and 1 for the negative text further
                // below.
                binding.subtitleText.setOnClickAction(DialogButtonHandler(this, 0))
            }

            negativeButtonText = it.getString("NEGATIVE_BUTTON_TEXT_KEY", "")
            if (TextUtils.isEmpty(negativeButtonText)) {
                binding.labelText.visibility = View.GONE
            } else {
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.text = negativeButtonText
                binding.labelText.setOnClickAction(DialogButtonHandler(this, 1))
            }

            builder.setView(binding.root)
            // Both return paths apply the transparent background to the created AlertDialog's
            // window.
            return builder.create().apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        }
        return builder.create().apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }
}

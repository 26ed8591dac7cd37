/*
 * Prompts for a verification code, choosing the title and message from the MFA_METHOD_KEY
 * argument. "sms" and "software" each get their own texts; any other value leaves the layout's
 * defaults. Only for sms is a resend button shown, first disabled and faded, with a runnable
 * posted on a main-looper Handler to run after 60 seconds. The authenticate button goes to
 * ViewActionHandler with the binding; resend and cancel go to DismissClickHandler with indexes 0
 * and 1. onDestroyView clears the handler, so the delayed runnable does not run after the view is
 * gone.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R
import app.callbacks.ViewActionHandler
import app.databinding.MfaDialogBinding
import app.callbacks.InputHost
import app.runnables.DispatchRunnable
import extensions.setOnClickAction

/**
 * 確認コードの入力を促すメッセージ
 *
 */
class MfaMethodDialog : DialogFragment() {

    var listener: InputHost? = null

    /**
     * Kept as a field so the delayed post made in onCreateDialog can be removed in onDestroyView.
     */
    private val resendHandler = Handler(Looper.getMainLooper())

    /**
     * 確認メッセージ内容を定義する
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)

        arguments?.let {
            val inflater = this.layoutInflater
            val binding = DataBindingUtil.inflate<MfaDialogBinding>(inflater, R.layout.mfa_dialog, null, false)
            val mfaMethod = it.getString("MFA_METHOD_KEY", "")
            val isSms = mfaMethod == "sms"
            if (isSms) {
                binding.titleText.text = getString(R.string.authcode_authentication_code_title_by_sms)
                binding.messageText.text = getString(R.string.authcode_authentication_prompt_sms)
            } else if (mfaMethod == "software") {
                binding.titleText.text = getString(R.string.authcode_authentication_code_title_by_totp)
                binding.messageText.text = getString(R.string.authcode_authentication_prompt_totp)
            }

            binding.authenticateButton.setOnClickListener(ViewActionHandler(10, this, binding))

            // Hidden by default, so every method other than sms has no resend option.
            binding.reSendButton.visibility = View.GONE
            if (isSms) {
                binding.reSendButton.visibility = View.VISIBLE
                binding.reSendButton.isEnabled = false
                binding.reSendButton.isClickable = false
                // Disabled, not clickable and at alpha 0.3 is the waiting state that lasts through
                // the 60000 ms delay below.
                binding.reSendButton.alpha = 0.3f
                // 一定時間後に再送信ボタンを有効にする
                resendHandler.postDelayed(
                    DispatchRunnable(binding, 13),
                    60000
                )

                binding.reSendButton.setOnClickAction(DismissClickHandler(this, 0))
            }


            binding.cancelButton.setOnClickAction(DismissClickHandler(this, 1))

            builder.setView(binding.root)
        }

        return builder.create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        resendHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}

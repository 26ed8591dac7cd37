package dialog

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.ButtonItem
import app.dialog.ContentsDialogFragment
import app.dialog.DialogContents
import app.dialog.MessageItem
import app.dialog.ScreenCallbacks
import app.dialog.SimpleButtonItem
import com.norvirix.twics.inventorymanager.R

/**
 * Shows a confirmation dialog (a [ContentsDialogFragment]) built from the given texts; the positive
 * button confirms and the negative button cancels, and both close the dialog.
 */
class ConfirmDialogBuilder @JvmOverloads constructor(val kind: Int = 1) {

    /** The dialog shown last. */
    @JvmField
    var dialog: DialogFragment? = null

    /** A one-button notice under the name the add-stock scan screen uses ([build]). */
    fun showMessage(fragmentManager: FragmentManager, tag: String, title: String?, message: String?, positiveButtonText: String?) =
        build(fragmentManager, tag, title, message, positiveButtonText)

    /**
     * A two-button notice whose content the caller fills in: [onViewCreated] gets the dialog's
     * view once it is shown (when it holds the description text).
     */
    fun show(
        fragmentManager: FragmentManager,
        tag: String,
        title: String?,
        onViewCreated: (android.view.View) -> Unit,
        positiveButtonText: String?,
        negativeButtonText: String?,
    ) {
        show(fragmentManager, tag, title = title, positiveText = positiveButtonText, negativeText = negativeButtonText)
        fragmentManager.executePendingTransactions()
        val root = dialog?.dialog?.window?.decorView ?: return
        if (root.findViewById<android.view.View>(R.id.description) != null) {
            onViewCreated(root)
        }
    }

    /** A one-button notice (title, message, the button's text); closing it does nothing more. */
    fun build(supportFragmentManager: FragmentManager, tag: String, title: String?, message: String?, positiveButtonText: String?) =
        show(supportFragmentManager, tag, title = title, message = message, positiveText = positiveButtonText)

    @JvmOverloads
    fun show(
        fragmentManager: FragmentManager,
        tag: String,
        @DrawableRes icon: Int? = null,
        title: String? = null,
        message: String? = null,
        listener: ScreenCallbacks? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        @ColorRes positiveColor: Int = 0,
        @ColorRes negativeColor: Int? = null,
        cancellable: Boolean = false,
        topMessages: ArrayList<MessageItem>? = null,
        checkboxText: String? = null,
        simpleButtonItems: ArrayList<SimpleButtonItem>? = null,
        bottomDividerVisible: Boolean = false,
        buttonItems: ArrayList<ButtonItem>? = null
    ) {
        val contents = DialogContents(
            icon, title, message, positiveText, negativeText,
            if (positiveColor == 0) R.color.colorPrimary else positiveColor,
            negativeColor ?: R.color.grey_319,
            buttonItems, topMessages, checkboxText, simpleButtonItems, bottomDividerVisible
        )
        contents.nextButtonClick = { fragment, _ ->
            fragment.dismiss()
            listener?.onConfirm()
        }
        contents.backButtonClick = { fragment, _ ->
            fragment.dismiss()
            listener?.onCancel()
        }
        val fragment = ContentsDialogFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("KEY_DIALOG_CONTENTS", contents)
            putBoolean("KEY_DIALOG_CANCELLABLE", cancellable)
        }
        dialog = fragment
        fragment.show(fragmentManager, tag)
    }

    companion object {
        /** [show] with R8's default mask, under the name the stock detail screen's callbacks call it by. */
        @JvmStatic
        fun showWithDefaults(
            builder: ConfirmDialogBuilder,
            fragmentManager: FragmentManager,
            tag: String,
            @DrawableRes icon: Int?,
            title: String?,
            message: String?,
            listener: ScreenCallbacks?,
            positiveText: String?,
            negativeText: String?,
            @ColorRes positiveColor: Int,
            buttonItems: List<ButtonItem>?,
            cancellable: Boolean,
            topMessages: List<MessageItem>?,
            checkboxText: String?,
            simpleButtonItems: List<SimpleButtonItem>?,
            bottomDividerVisible: Boolean,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ) = show(
            builder, fragmentManager, tag, icon, title, message, listener, positiveText, negativeText,
            positiveColor, buttonItems, cancellable, topMessages, checkboxText, simpleButtonItems,
            bottomDividerVisible
        )
        /**
         * The short static shape (R8's show$default with everything after the negative button's
         * colour left to its default; 0 or null colours mean the defaults).
         */
        @JvmStatic
        fun show(
            builder: ConfirmDialogBuilder,
            fragmentManager: FragmentManager,
            tag: String,
            @DrawableRes icon: Int?,
            title: String?,
            message: String?,
            listener: ScreenCallbacks?,
            positiveText: String?,
            negativeText: String?,
            @ColorRes positiveColor: Int?,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ) = builder.show(
            fragmentManager, tag, if (icon == 0) null else icon, title, message, listener, positiveText, negativeText,
            positiveColor ?: 0
        )

        /** The same shape given the host activity instead of its fragment manager. */
        @JvmStatic
        fun show(
            builder: ConfirmDialogBuilder,
            activity: androidx.fragment.app.FragmentActivity,
            tag: String,
            @DrawableRes icon: Int?,
            title: String?,
            message: String?,
            listener: ScreenCallbacks?,
            positiveText: String?,
            negativeText: String?,
            @ColorRes positiveColor: Int?,
            mask: Int
        ) = show(builder, activity.supportFragmentManager, tag, icon, title, message, listener, positiveText, negativeText, positiveColor, mask)
        /**
         * The static shape the callers use (R8's show$default): builder first, then the texts; the
         * 11th argument is the list of link buttons (help pages), and no negative colour is given.
         */
        @JvmStatic
        fun show(
            builder: ConfirmDialogBuilder,
            fragmentManager: FragmentManager,
            tag: String,
            @DrawableRes icon: Int?,
            title: String?,
            message: String?,
            listener: ScreenCallbacks?,
            positiveText: String?,
            negativeText: String?,
            @ColorRes positiveColor: Int,
            buttonItems: List<ButtonItem>?,
            cancellable: Boolean,
            topMessages: List<MessageItem>?,
            checkboxText: String?,
            simpleButtonItems: List<SimpleButtonItem>?,
            bottomDividerVisible: Boolean
        ) {
            builder.show(
                fragmentManager, tag, icon, title, message, listener, positiveText, negativeText,
                positiveColor, null, cancellable, topMessages?.let { ArrayList(it) }, checkboxText,
                simpleButtonItems?.let { ArrayList(it) }, bottomDividerVisible,
                buttonItems?.let { ArrayList(it) }
            )
        }

        /** Java callers pass R8's default mask last; every defaulted argument arrives as null/0/false. */
        @JvmStatic
        fun show(
            builder: ConfirmDialogBuilder,
            fragmentManager: FragmentManager,
            tag: String,
            @DrawableRes icon: Int?,
            title: String?,
            message: String?,
            listener: ScreenCallbacks?,
            positiveText: String?,
            negativeText: String?,
            @ColorRes positiveColor: Int,
            buttonItems: List<ButtonItem>?,
            cancellable: Boolean,
            topMessages: List<MessageItem>?,
            checkboxText: String?,
            simpleButtonItems: List<SimpleButtonItem>?,
            bottomDividerVisible: Boolean,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ) = show(
            builder, fragmentManager, tag, icon, title, message, listener, positiveText, negativeText,
            positiveColor, buttonItems, cancellable, topMessages, checkboxText, simpleButtonItems,
            bottomDividerVisible
        )
    }
}

/*
 * Shows a dialog built from a serialized DialogContents argument: an icon, a title, next and back
 * buttons, two button lists, icon messages, a bottom note, a check box and a divider, each hidden
 * when its contents field is null. Button callbacks receive this fragment and the current check
 * box state. That state lives in isCheckBoxChecked and is copied to the on-screen box while the
 * binding exists. A second argument decides whether the user may cancel the dialog. onStart sizes
 * the window to fractions of the screen and applies a height cap after layout, and onDestroyView
 * drops the binding.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R
import app.databinding.DialogContentsBinding
import app.databinding.ItemIconBinding
import res.colorOf
import res.drawableOf
import ui.setDebouncedOnClickListener

/**
 * 規定されたContents内容によるダイアログ表示
 */
class ContentsDialogFragment : app.base.AppDialog() {
    private var binding: DialogContentsBinding? = null

    private var contents: DialogContents? = null
    private var isCheckBoxChecked = false
        // The check box on screen shows the flag, so each change is drawn at once.
        set(value) { field = value; binding?.checkBox?.isChecked = value }
    /**
     * Callers can use this to close the dialog; the default just dismisses it.
     */
    @JvmField
    var closeListener: ScreenCallbacks = object : ScreenCallbacks {
        override fun close() {
            dismiss()
        }
    }

    /** The checkbox state, for the compiled checkbox-toggle callback (CheckboxToggleHandler kind 2). */
    var checkBoxState: Boolean
        get() = isCheckBoxChecked
        set(value) {
            // Goes through the backing property's setter, so the visible check box follows too.
            isCheckBoxChecked = value
        }

    /** The view binding while the view exists (null before onCreateDialog and after onDestroyView). */
    val contentsBinding: DialogContentsBinding?
        get() = binding

    /** Whether the dialog may be closed by the user; read from the same argument onCreateDialog reads. */
    val cancellable: Boolean
        get() = arguments?.getBoolean("KEY_DIALOG_CANCELLABLE") ?: true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stays true when there are no arguments; with arguments but no key, getBoolean gives
        // false, which matches the cancellable property.
        var cancellable = true
        val host = checkNotNull(activity) { "Activity null" }
        Dialog(host).window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val builder = AlertDialog.Builder(host, R.style.Style_Dialog_Contents)
        arguments?.run {
            // The arguments must hold a DialogContents under this key, because the cast does not
            // accept a missing value.
            contents = getSerializable("KEY_DIALOG_CONTENTS") as DialogContents
            cancellable = getBoolean("KEY_DIALOG_CANCELLABLE")
            binding = DialogContentsBinding.inflate(layoutInflater).apply {
                // Only the comment message depends on the next label here; the next button itself
                // is not hidden by this code.
                val nextButtonVisible = contents?.nextButtonLabel != null
                nextCommentMessage.visibility =
                    when (nextButtonVisible) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                nextButton.text = contents?.nextButtonLabel
                nextButton.setDebouncedOnClickListener {
                    // The click passes the check box state as it is at the time of the click, not
                    // when the dialog was built.
                    contents?.nextButtonClick?.invoke(this@ContentsDialogFragment, isCheckBoxChecked)
                }
                // The stored colour goes through colorOf and is applied only when set.
                contents?.nextButtonColor?.let { nextButton.setTextColor(colorOf(it)) }

                backButton.visibility =
                    when (contents?.backButtonLabel != null) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                backButton.text = contents?.backButtonLabel
                backButton.setDebouncedOnClickListener {
                    contents?.backButtonClick?.invoke(this@ContentsDialogFragment, isCheckBoxChecked)
                }
                contents?.backButtonColor?.let { backButton.setTextColor(colorOf(it)) }

                // アイコンを設定する
                iconView.visibility = View.GONE
                contents?.icon?.run {
                    iconView.visibility = View.VISIBLE
                    // The icon value is converted with toInt and used as a drawable resource id.
                    iconView.setImageResource(toInt())
                }

                // タイトル
                titleView.visibility = when (contents?.title != null) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                titleView.text = contents?.title

                // ボタンリスト
                when (contents?.buttonItems == null) {
                    true -> buttonList.visibility = View.GONE
                    false -> {
                        // Both lists use ItemAdapter, and each list passes the same number to its
                        // adapter and to its spacing decoration.
                        buttonList.adapter = ItemAdapter(this@ContentsDialogFragment, contents?.buttonItems, 0)
                        buttonList.addItemDecoration(BottomSpacingDecoration(0))
                    }
                }

                // 選択リスト
                when (contents?.simpleButtonItems == null) {
                    true -> simpleButtonList.visibility = View.GONE
                    false -> {
                        simpleButtonList.adapter = ItemAdapter(this@ContentsDialogFragment, contents?.simpleButtonItems, 1)
                        simpleButtonList.addItemDecoration(BottomSpacingDecoration(1))
                    }
                }

                // （非）選択対応メッセージ
                when (contents?.topMessages.isNullOrEmpty()) {
                    true -> {
                        topMessages.visibility = View.GONE
                    }
                    false -> {
                        topMessages.visibility = View.VISIBLE
                        // Entries with a null or empty message are skipped, so the container can
                        // be visible yet hold no rows when every entry is empty.
                        contents?.topMessages?.forEach { message ->
                            if (!message.message.isNullOrEmpty()) {
                                // Each row is inflated without being attached (false), then added,
                                // with its label set to white.
                                topMessages.addView(
                                    androidx.databinding.DataBindingUtil.inflate<ItemIconBinding>(layoutInflater, R.layout.layout_top_left_icon_text_view, topMessages, false).apply {
                                        mIconLabel = message.message
                                        mIconDrawable = message.icon?.drawableOf()
                                        labelView.setTextColor(colorOf(R.color.white))
                                    }.root
                                )
                            }
                        }
                    }
                }

                // 選択肢外の補足メッセージ
                bottomMessage.visibility = when (contents?.bottomMessage == null) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                bottomMessage.text = contents?.bottomMessage

                // チェックボックス
                checkboxContainer.visibility = when (contents?.checkboxText == null) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                // The container is shown for any non-null text, but taps toggle the state only
                // when the text is non-empty.
                if (!contents?.checkboxText.isNullOrEmpty())
                    // isCheckBoxChecked holds the state (the box shows it) and is toggled on each click of
                    // the container.
                    checkboxContainer.setDebouncedOnClickListener { isCheckBoxChecked = !isCheckBoxChecked }
                checkboxLabel.text = contents?.checkboxText

                // 最下部の区切り線
                divider.visibility = when (contents?.bottomDividerVisible == true) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

                builder.setView(root)
            }
        }
        // When the dialog is not cancellable, outside touches and cancel are turned off and
        // BackKeyListener receives the dialog's key events.
        return builder.create().apply {
            if (!cancellable) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setOnKeyListener(app.dialog.BackKeyListener())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops isCheckBoxChecked from writing to a destroyed view.
        this.binding = null
    }

    /**
     * ダイアログの幅を画面幅の７５％に設定し、
     * 最大高さを画面高さの９０％とする
     */
    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        val root = binding?.root
        if (dialog != null && root != null) {
            // For example, a 1080 by 2400 pixel screen gives a width of 810 and a height cap of
            // 2160.
            val maxWidth = (resources.displayMetrics.widthPixels * 0.75).toInt()
            val maxHeight = (resources.displayMetrics.heightPixels * 0.9).toInt()
            // The width is fixed now while the height wraps its content; the root must be a
            // NestedScrollView for the cast below.
            dialog.window!!.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // レイアウト後に最大高さを反映する
            root.post(DialogResizer(root as androidx.core.widget.NestedScrollView, maxHeight, dialog, maxWidth))
        }
    }

    fun urlTapped(item: ButtonItem) {
        // Opens the URL through ACTION_VIEW when one is set; the dialog is dismissed either way.
        item.url?.let { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
        dismiss()
    }

    fun onCBTapped(item: SimpleButtonItem) {
        // Dismisses before running the callback, so the callback runs while the dialog is already
        // closing.
        dismiss()
        item.onClickCallback?.invoke()
    }
}

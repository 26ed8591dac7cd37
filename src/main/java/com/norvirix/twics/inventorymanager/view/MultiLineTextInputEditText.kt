/*
 * Text input edit text whose Enter key fires the IME action instead of a newline. It removes the
 * no-enter-action flag, falls back to IME_ACTION_NEXT when no action is set, and consumes Enter
 * key presses.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.android.material.textfield.TextInputEditText

/**
 * エンターキーで改行せず、IMEのアクションを有効にするTextInputEditText。
 * アクション未指定の場合はIME_ACTION_NEXTを設定する。
 */
class MultiLineTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(
    context, attrs) {
    public override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        // The options are adjusted only when super actually created a connection.
        if (ic != null) {
            val imeOption = outAttrs.imeOptions
            outAttrs.imeOptions = imeOption and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
            // For example, options holding only flags have action bits 0 (UNSPECIFIED), so NEXT
            // (5) is added; an explicit action such as DONE is kept.
            if (imeOption and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_UNSPECIFIED) {
                outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_ACTION_NEXT
            }
        }
        return ic
    }

    // Enterキーによる改行を無効にする
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

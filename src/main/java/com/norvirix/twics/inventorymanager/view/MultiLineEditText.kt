/*
 * Edit text whose Enter key fires the IME action instead of inserting a newline.
 * onCreateInputConnection rewrites the options the IME receives so that it offers an action key,
 * and onKeyDown consumes Enter key events.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

/**
 * エンターキーで改行せず、IMEのアクションを有効にするEditText。
 */
class MultiLineEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    public override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        val imeOptions = outAttrs.imeOptions
        val imeActionId = imeOptions and EditorInfo.IME_MASK_ACTION
        // Kotlin's infix and binds tighter than !=, so this tests for any action bit shared with
        // IME_ACTION_DONE (6). GO (2) through PREVIOUS (7) pass; UNSPECIFIED (0) and NONE (1) do
        // not.
        if (imeOptions and EditorInfo.IME_ACTION_DONE != 0) {
            // xor with the masked action value clears exactly those bits (DONE: 6 xor 6 leaves 0),
            // and then the view's own imeOptions are ORed back in.
            outAttrs.imeOptions = imeOptions xor imeActionId
            outAttrs.imeOptions = outAttrs.imeOptions or this.imeOptions
        }
        // Clearing this flag lets the IME show the action key in place of a plain Enter for
        // multi-line text.
        if (outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) {
            outAttrs.imeOptions =
                outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return ic
    }

    // Enterキーによる改行を無効にする
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes Enter, so super never inserts a newline.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

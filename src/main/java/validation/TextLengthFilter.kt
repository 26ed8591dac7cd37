/*
 * Wraps an EditText as an Entry whose add registers a validator and returns the same entry, so
 * calls chain.
 */
package validation

import android.widget.EditText
import app.validation.Entry
import app.validation.rules.Validator

/**
 * 文字数の上限を検査する入力欄
 */
class TextLengthFilter(editText: EditText?) : Entry(editText) {
    fun add(validator: Validator): TextLengthFilter {
        addValidator(validator)
        return this
    }
}

/*
 * Builds validators that accept an entry whose text has at most the given number of characters.
 */
package rules

import android.content.Context
import app.validation.Entry
import app.validation.ValidationResult
import app.validation.rules.Validator

/**
 * 入力欄の文字数の上限
 */
object LengthLimits {
    @JvmStatic
    fun max(context: Context, length: Int): Validator = MaxLength(length)

    @JvmStatic
    fun limit(context: Context, length: Int): Validator = MaxLength(length)

    private class MaxLength(private val length: Int) : Validator {
        // With length 10, a 10-character text passes with no message, and an 11-character one
        // fails with a message naming 10.
        override fun validate(entry: Entry): ValidationResult =
            if (entry.text.length <= length) {
                ValidationResult(true, entry.editText, null)
            } else {
                ValidationResult(false, entry.editText, "${length}文字以内で入力してください")
            }
    }
}

/*
 * One check's outcome; the validators here leave message null when valid.
 */
package app.validation

import android.widget.EditText

class ValidationResult(
    @JvmField val valid: Boolean,
    @JvmField val editText: EditText?,
    @JvmField val message: String?
)

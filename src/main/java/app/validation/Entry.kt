/*
 * Holds an optional EditText and the validators checked against its text; addValidator returns the
 * entry so calls chain.
 */
package app.validation

import android.widget.EditText
import app.validation.rules.Validator

open class Entry(@JvmField val editText: EditText?) {
    @JvmField
    val validators: MutableList<Validator> = ArrayList()

    /**
     * Empty when there is no field.
     */
    open val text: String
        get() = editText?.text?.toString() ?: ""

    fun addValidator(validator: Validator): Entry {
        validators.add(validator)
        return this
    }
}

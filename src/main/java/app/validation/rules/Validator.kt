/*
 * One check of an entry's text, returning validity, field and message.
 */
package app.validation.rules

import app.validation.Entry
import app.validation.ValidationResult

interface Validator {
    fun validate(entry: Entry): ValidationResult
}

/*
 * Shows one validation result's error and clears the errors shown so far.
 */
package app.validation

interface ErrorDisplay {
    fun clear()

    fun showError(result: ValidationResult)
}

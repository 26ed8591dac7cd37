/*
 * Picks the first non-empty message in list order; "" means every source, or an empty list, gave
 * none.
 */
package app.validation

object Validation {
    @JvmStatic
    fun firstErrorOf(sources: List<Source>): String {
        for (source in sources) {
            val message = source.get()
            if (!message.isNullOrEmpty()) {
                return message
            }
        }
        return ""
    }
}

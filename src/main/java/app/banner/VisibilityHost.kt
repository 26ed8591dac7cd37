package app.banner

/**
 * Host of a view that is shown or hidden from outside; told the new visibility after the change
 * (0 once the view was hidden).
 */
interface VisibilityHost {
    fun notifyVisibility(visibility: Int)
}

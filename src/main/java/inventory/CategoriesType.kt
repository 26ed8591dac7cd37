package inventory

/**
 * How InventoryCategoriesView lays out a stock's categories: every category as its own chip, or
 * the first ones followed by a count of the omitted rest.
 */
enum class CategoriesType {
    NORMAL,
    OMISSION
}

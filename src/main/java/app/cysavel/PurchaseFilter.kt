package app.cysavel

/**
 * Sort order of the receiving (purchase) list; [value] is sent as the list request's order query.
 * With the ordered filter on, the list is sorted by the earliest estimated purchase date,
 * otherwise by id.
 */
enum class PurchaseFilter(@JvmField val value: String) {
    ID("id"),
    EARLIEST_ESTIMATED_PURCHASE_DATE("estimated_date"),
}

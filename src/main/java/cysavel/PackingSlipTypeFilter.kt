package cysavel

/**
 * Sort order of the packing-slip list; [value] is sent as the list request's order query. With
 * "not completed only" on, the list is sorted by the earliest estimated delivery date, otherwise
 * by id.
 */
enum class PackingSlipTypeFilter(@JvmField val value: String) {
    ID("id"),
    EARLIEST_ESTIMATED_DELIVERY_DATE("estimated_date"),
}

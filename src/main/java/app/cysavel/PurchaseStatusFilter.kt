package app.cysavel

import com.norvirix.twics.inventorymanager.model.PurchaseStatus

/**
 * Status filter of the receiving (purchase) list. [value] is sent as the list request's status
 * query: none for ALL, the not-ordered and ordered statuses for NOT_ORDERED_AND_ORDERED (the
 * "ordered" toggle of the list).
 */
enum class PurchaseStatusFilter(@JvmField val value: String?) {
    ALL(null),
    NOT_ORDERED_AND_ORDERED(PurchaseStatus.NOT_ORDERED.value + "," + PurchaseStatus.ORDERED.value),
}

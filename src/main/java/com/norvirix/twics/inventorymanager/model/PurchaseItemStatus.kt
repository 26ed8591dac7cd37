/*
 * Lists the status strings a purchase item can carry.
 */
package com.norvirix.twics.inventorymanager.model

enum class PurchaseItemStatus(val value: String) {
    NOT_ORDERED("not_ordered"),
    ORDERED("ordered"),
    PURCHASED("purchased"),
    QUOTATION_REQUESTED("quotation_requested"),
    NONE("none"),
    UNKNOWN("");

    companion object {
        /**
         * Matches against PurchaseStatus entries, returning PurchaseStatus.UNKNOWN for null or
         * unmatched input.
         */
        fun convert(value: String?): PurchaseStatus {
            return PurchaseStatus.values().find {
                value == it.value
            } ?: PurchaseStatus.UNKNOWN
        }
    }
}

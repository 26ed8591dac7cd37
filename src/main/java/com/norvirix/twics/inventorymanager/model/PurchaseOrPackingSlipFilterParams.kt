/*
 * Holds editable text filters for a purchase or packing slip list. It adds read-only purchase-date
 * aliases and a check for whether any filter has text.
 */
package com.norvirix.twics.inventorymanager.model

data class PurchaseOrPackingSlipFilterParams(
    var num: String?,
    var memo: String?,
    var customerName: String?,
    var startDate: String?,
    var endDate: String?,
    var startEstimatedDate: String?,
    var endEstimatedDate: String?,
    var inventoryName: String?,
    var createUserName: String?,
) {
    /** The purchase date range of a purchase list filter (startDate .. endDate). */
    val purchasedDateFrom: String?
        get() = startDate

    /**
     * Getter-only view of endDate, so it changes whenever endDate is reassigned.
     */
    val purchasedDateTo: String?
        get() = endDate

    val isNotAllSet: Boolean
        get() {
            // True only when all nine fields are null or empty. For example, memo = "" with every
            // other field null gives true, while a non-empty num alone gives false.
            return listOf(
                num,
                customerName,
                startDate,
                endDate,
                startEstimatedDate,
                endEstimatedDate,
                inventoryName,
                createUserName,
                memo,
            ).all { it.isNullOrEmpty() }
        }
}

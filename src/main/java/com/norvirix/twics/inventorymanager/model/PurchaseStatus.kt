/*
 * Maps purchase status strings to enum entries. Each entry carries a display string resource, an
 * optional sort position and the label colors that TransactionStatus requires. convert parses raw
 * values, getFromDisplayString parses localized labels, and getStatusInDisplayOrder builds the
 * ordered list of statuses. Input that matches no entry in either lookup falls back to UNKNOWN.
 */
package com.norvirix.twics.inventorymanager.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norvirix.twics.inventorymanager.R

enum class PurchaseStatus(
    val value: String,
    @StringRes override val displayString: Int,
    val displayOrder: Int?,
    @ColorRes override val labelTextColor: Int,
    @ColorRes override val labelTextBackgroundColor: Int
): TransactionStatus {
    NONE("none", R.string.purchase_status_display_none, 1, R.color.purchase_status_none_text, R.color.purchase_status_none_back),
    NOT_ORDERED("not_ordered", R.string.purchase_status_display_not_ordered, 2, R.color.purchase_status_not_ordered_text, R.color.purchase_status_not_ordered_back),
    ORDERED("ordered", R.string.purchase_status_display_ordered, 3, R.color.purchase_status_ordered_text, R.color.purchase_status_ordered_back),
    PURCHASED("purchased", R.string.purchase_status_display_purchased, 4, R.color.purchase_status_purchased_text, R.color.purchase_status_purchased_back),
    QUOTATION_REQUESTED("quotation_requested", R.string.purchase_status_display_quotation_requested, 5, R.color.purchase_status_quotation_requested_text, R.color.purchase_status_quotation_requested_back),
    /**
     * Its null displayOrder keeps UNKNOWN out of getStatusInDisplayOrder.
     */
    UNKNOWN("", R.string.purchase_status_display_unknown, null, R.color.error_highlight_color, R.color.base_color),
    ;

    companion object {
        /**
         * Exact, case-sensitive match on value: "ordered" gives ORDERED, while "Ordered" or null
         * gives UNKNOWN.
         */
        fun convert(value: String?): PurchaseStatus {
            return PurchaseStatus.values().find {
                value == it.value
            } ?: UNKNOWN
        }

        /**
         * Resolves each entry's string resource through the given context and compares the text,
         * so only labels from that same locale match.
         */
        fun getFromDisplayString(context: Context, value: String?): PurchaseStatus {
            return PurchaseStatus.values().find {
                value == context.getString(it.displayString)
            } ?: UNKNOWN
        }

        /**
         * Drops entries without a displayOrder, then sorts ascending, giving NONE, NOT_ORDERED,
         * ORDERED, PURCHASED, QUOTATION_REQUESTED.
         */
        fun getStatusInDisplayOrder(): List<PurchaseStatus> {
            return PurchaseStatus.values()
                .filter { it.displayOrder != null }
                .sortedBy { it.displayOrder }
        }
    }
}

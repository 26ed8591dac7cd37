/*
 * Maps packing-slip status strings to enum constants that carry a string resource, a sort position
 * and label colours. Lookups by raw value or by localized display text fall back to UNKNOWN when
 * nothing matches.
 */
package com.norvirix.twics.inventorymanager.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norvirix.twics.inventorymanager.R

enum class PackingSlipStatus(
    val value: String,
    @StringRes
    override val displayString: Int,
    val displayOrder: Int?,
    @ColorRes
    override val labelTextColor: Int,
    @ColorRes
    override val labelTextBackgroundColor: Int
) : TransactionStatus {

    BEFORE_DELIVERY(
        "before_delivery",
        R.string.before_delivery,
        1,
        R.color.orange800,
        R.color.orange200
    ),
    DURING_DELIVERY(
        "during_delivery",
        R.string.during_delivery,
        2,
        R.color.green800,
        R.color.green200
    ),
    /**
     * The matched value is completed_delivery, which differs from the constant's name.
     */
    DELIVERED(
        "completed_delivery",
        R.string.completed_delivery,
        3,
        R.color.blue800,
        R.color.blue200
    ),
    /**
     * With a null displayOrder this constant is left out of the ordered list, and convert("")
     * returns it.
     */
    UNKNOWN(
        "",
        R.string.unknown,
        null,
        R.color.gray800,
        R.color.gray300
    );

    companion object {
        /**
         * Null or unrecognised input, such as "cancelled", yields UNKNOWN.
         */
        fun convert(value: String?): PackingSlipStatus {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }

        /**
         * Each displayString is resolved through the context, so matching depends on the current
         * locale.
         */
        fun getFromDisplayString(
            context: Context,
            value: String?
        ): PackingSlipStatus {
            return values().firstOrNull { context.getString(it.displayString) == value } ?: UNKNOWN
        }

        /**
         * Orders 1, 2 and 3 give BEFORE_DELIVERY, DURING_DELIVERY and DELIVERED.
         */
        fun getStatusInDisplayOrder(): List<PackingSlipStatus> {
            return values()
                .filter { it.displayOrder != null }
                .sortedBy { it.displayOrder }
        }
    }
}

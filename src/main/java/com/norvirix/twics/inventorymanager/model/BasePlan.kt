/*
 * Lists subscription plans, each with its server code, display string and a numeric level, and
 * offers predicates that group plans into fixed sets. A plan is obtained from a server code
 * through convertFromBasePlanCodeOnServer, and callers then query the flags.
 */
package com.norvirix.twics.inventorymanager.model

import androidx.annotation.StringRes
import com.norvirix.twics.inventorymanager.R

/**
 * level does not identify a plan. ENTRY, PREMIUM and MINIMUM share 1, STANDARD and LITE share 2,
 * and SHIPPING and FULL share 4, so it can only order plans.
 */
enum class BasePlan(val nameOnServer: String, @StringRes val nameResourceId: Int, val level: Int) {
    FREE(nameOnServer = "Free", nameResourceId = R.string.free_plan, level = 0),
    ENTRY(nameOnServer = "Entry", nameResourceId = R.string.entry_plan, level = 1),
    PREMIUM(nameOnServer = "Premium", nameResourceId = R.string.premium_plan, level = 1),
    STANDARD(nameOnServer = "Standard", nameResourceId = R.string.standard_plan, level = 2),
    SHIPPING(nameOnServer = "Shipping", nameResourceId = R.string.shipping_plan, level = 4),

    MINIMUM(nameOnServer = "Minimum", nameResourceId = R.string.minimum_plan, level = 1),
    LITE(nameOnServer = "Lite", nameResourceId = R.string.lite_plan, level = 2),
    FULL(nameOnServer = "Full", nameResourceId = R.string.full_plan, level = 4),
    PRO(nameOnServer = "Pro", nameResourceId = R.string.pro_plan, level = 5)
    ;

    // Entry/Premium/Standard/Shippingのいずれか
    val isPaidPlan get() = when (this) {
        ENTRY, PREMIUM, STANDARD, SHIPPING -> true
        else -> false
    }

    // Full/Shipping/Proのいずれか
    val isFullOrShipping get() = when (this) {
        FULL, SHIPPING, PRO -> true
        else -> false
    }

    val isStandard get() = when (this) {
        STANDARD -> true
        else -> false
    }

    /**
     * Only STANDARD and SHIPPING return true. FULL (level 4) and PRO (level 5) return false, so
     * this set is fixed and does not compare levels.
     */
    val isStandardOrMore get() = when (this) {
        STANDARD, SHIPPING -> true
        else -> false
    }

    val isEntry get() = when (this) {
        ENTRY -> true
        else -> false
    }

    val isProPlan: Boolean
        get() = this == PRO

    // Freeを含む新プラン
    val isNewPlan get() = when (this) {
        FREE, FULL, PRO, MINIMUM, LITE -> true
        else -> false
    }

    companion object {
        @JvmStatic
        fun convertFromBasePlanCodeOnServer(basePlanCode: String): BasePlan? {
            // Matching is exact and case-sensitive. "Free" gives FREE, but "free" or any unknown
            // code gives null, so callers must handle null.
            return when (basePlanCode) {
                ENTRY.nameOnServer -> ENTRY
                PREMIUM.nameOnServer -> PREMIUM
                STANDARD.nameOnServer -> STANDARD
                SHIPPING.nameOnServer -> SHIPPING
                FREE.nameOnServer -> FREE
                MINIMUM.nameOnServer -> MINIMUM
                FULL.nameOnServer -> FULL
                LITE.nameOnServer -> LITE
                PRO.nameOnServer -> PRO
                else -> null
            }
        }
    }
}

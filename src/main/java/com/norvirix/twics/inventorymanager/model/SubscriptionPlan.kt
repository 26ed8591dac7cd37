package com.norvirix.twics.inventorymanager.model

import androidx.annotation.StringRes

/**
 * A plan as the server names it in a subscription's plan_code, with its base plan, whether it is
 * a trial and, for plans sold through Google Play, the product id.
 */
enum class SubscriptionPlan(val code: String, val basePlan: BasePlan, val isTrial: Boolean, val googlePlaySku: String?) {
    FREE("free", BasePlan.FREE, false, null),
    FREE_TRIAL("free_trial", BasePlan.FULL, true, null),
    MINIMUM_TRIAL("minimum_trial", BasePlan.MINIMUM, true, null),
    MINIMUM_31_D("minimum_31_d", BasePlan.MINIMUM, false, "minimum_31_d"),
    LITE_TRIAL("lite_trial", BasePlan.LITE, true, null),
    LITE_31_D("lite_31_d", BasePlan.LITE, false, "lite_31_d"),
    FULL_31_D("full_31_d", BasePlan.FULL, false, "full_31_d"),
    PRO("pro", BasePlan.PRO, false, null),
    ENTRY("entry", BasePlan.ENTRY, false, null),
    PREMIUM("premium", BasePlan.PREMIUM, false, null),
    STANDARD("standard", BasePlan.STANDARD, false, null),
    STANDARD_31_D_CAMPAIGN("standard_31_d_campaign", BasePlan.STANDARD, true, null),
    SHIPPING("shipping", BasePlan.SHIPPING, false, null);

    /** The Google Play product id of this plan, or an empty string when Play does not sell it. */
    val id: String
        get() = googlePlaySku ?: ""

    @get:StringRes
    val planNameResId: Int
        get() = basePlan.nameResourceId

    companion object {
        @JvmStatic
        fun fromPlanCode(planCode: String?): SubscriptionPlan? = values().firstOrNull { it.code == planCode }

        @JvmStatic
        fun fromSku(sku: String?): SubscriptionPlan? = values().firstOrNull { it.googlePlaySku != null && it.googlePlaySku == sku }

        /**
         * The plan code decides; without a known one, the base plan's own entry is taken, and FREE
         * when neither is known.
         */
        @JvmStatic
        fun fromSubscription(subscription: Subscription?): SubscriptionPlan {
            if (subscription == null) return FREE
            fromPlanCode(subscription.planCode)?.let { return it }
            val basePlan = subscription.basePlan ?: return FREE
            return values().firstOrNull { it.basePlan == basePlan && !it.isTrial } ?: FREE
        }

        @JvmStatic
        fun skusListForGooglePlay(): List<String> = values().mapNotNull { it.googlePlaySku }
    }
}

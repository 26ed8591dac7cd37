/*
 * Decides whether a feature is available on a subscription plan. Almost every function returns one
 * of BasePlan's tier flags, isPaidPlan, isStandardOrMore or isFullOrShipping, so the plans that
 * qualify are set by those BasePlan properties and not here. @JvmStatic exposes each function as a
 * static method to Java callers. canUseGalviDor is the one exception: it checks named plan
 * constants and accepts null.
 */
package com.norvirix.twics.inventorymanager.model

/** 機能制限 */
object SubscriptionFunction {
    @JvmStatic fun canCreateUnlimitedNumberOfStocks(plan: BasePlan)            : Boolean = plan.isPaidPlan
    @JvmStatic fun canWriteLongEtc(plan: BasePlan)                             : Boolean = plan.isPaidPlan
    @JvmStatic fun canChangeQuantityByDifference(plan: BasePlan)               : Boolean = plan.isPaidPlan
    @JvmStatic fun canCustomizeFieldsOnStockShow(plan: BasePlan)               : Boolean = plan.isPaidPlan
    @JvmStatic fun canCustomizeFieldsOnStockList(plan: BasePlan)               : Boolean = plan.isPaidPlan
    @JvmStatic fun canCustomizeFieldsOnStocktake(plan: BasePlan)               : Boolean = plan.isPaidPlan
    @JvmStatic fun canUseAdditionalUser(plan: BasePlan)                        : Boolean = plan.isPaidPlan

    /**
     * From here down the functions are grouped by purpose rather than by tier, so the stocktake,
     * advanced search, optional attribute and scanning edit checks below still need only a paid
     * plan.
     */
    @JvmStatic fun canUseInventoryListSortByOptionalAttribute(plan: BasePlan)  : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseOrderPoint(plan: BasePlan)                            : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseWeightScale(plan: BasePlan)                           : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseInventoryMove(plan: BasePlan)                         : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseReceiveAndDeliveryByScan(plan: BasePlan)              : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseCustomScan(plan: BasePlan)                            : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseInventoriesSet(plan: BasePlan)                        : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseImageRecognition(plan: BasePlan)                      : Boolean = plan.isStandardOrMore
    @JvmStatic fun canUseLogicalQuantity(plan: BasePlan)                       : Boolean = plan.isFullOrShipping
    @JvmStatic fun canUseStocktakeFunc(plan: BasePlan)                         : Boolean = plan.isPaidPlan
    @JvmStatic fun canUseInventoryListAdvancedSearch(plan: BasePlan)           : Boolean = plan.isPaidPlan
    @JvmStatic fun canUseOptionalAttribute(plan: BasePlan)                     : Boolean = plan.isPaidPlan
    @JvmStatic fun canUseScanningEditFunc(plan: BasePlan)                      : Boolean = plan.isPaidPlan

    /**
     * A null plan, or any plan other than PREMIUM, STANDARD or SHIPPING, yields false. Because the
     * list is explicit, a newly added plan is excluded until it is named here.
     */
    @JvmStatic fun canUseGalviDor(plan: BasePlan?)                     : Boolean {
        return plan == BasePlan.PREMIUM
                || plan == BasePlan.STANDARD
                || plan == BasePlan.SHIPPING
    }
}

package planchange

/**
 * Alerts of the plan-change restore, posted to PlanChangeViewModel.restoreResult and shown by
 * PlanChangeLambda branch 2 (by ordinal): several purchases on one Google account, a purchase
 * still pending, or a purchase in a state the app does not know.
 */
enum class PurchaseAlertType {
    MultipleUser,
    PendingPurchase,
    UnknownPurchase,
}

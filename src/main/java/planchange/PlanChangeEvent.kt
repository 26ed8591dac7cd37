package planchange

/**
 * Screens of the plan change flow (the first five, as PlanChangeEventSwitchMap maps them) and the
 * dialogs and pages it opens.
 */
enum class PlanChangeEvent {
    PlanSelection,
    PlanConfirm,
    PlanApplicationComplete,
    SpecialCommercialLawLink,
    CloseActivity,
    SHOW_ALERT_CONFIRM_DIALOG,
    SHOW_FREE_PLAN_CONFIRM,
    SHOW_PAYMENT_SETTING,
    SHOW_PREMIUM_CHANGED_DIALOG,
    SHOW_PREMIUM_PURCHASE,
    SHOW_UNSUBSCRIPTION_POLICY_PAGE,
}

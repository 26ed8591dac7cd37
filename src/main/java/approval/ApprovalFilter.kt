package approval

/**
 * Approval filter of the packing-slip list; [value] is sent as the list request's
 * latest_approval_action_log_status query (ALL sends none).
 */
enum class ApprovalFilter(@JvmField val value: String?) {
    ALL(null),
    APPROVED("approved"),
    PENDING("pending"),
}

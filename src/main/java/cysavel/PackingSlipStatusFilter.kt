package cysavel

/**
 * Status filter of the packing-slip list: all slips, or only those not completed (the request
 * then also carries not_completed=1). [value] is the list request's status query; neither filter
 * narrows it to one status.
 */
enum class PackingSlipStatusFilter(@JvmField val value: String?) {
    ALL(null),
    NOT_COMPLETED(null),
}

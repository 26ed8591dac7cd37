package adduser

/**
 * Static helpers of the add-user screen (R8 put them under this name): LABEL_TRANSFORM turns one
 * entry of the bills list into its text in the bills line that AddUserViewModel.setBills joins.
 */
object ScanResultListener {
    /** The entry's own text; a missing entry adds an empty item. */
    @JvmField
    val LABEL_TRANSFORM: (Any?) -> CharSequence = { entry -> entry?.toString() ?: "" }
}

package app.cysavel.split;

/**
 * State of one split row on the packing slip / receive split screen. The order matters: the
 * adapter switches on the ordinal (0 changed, 1 checked, 2 unchanged) to pick the row background.
 */
public enum CheckState {
    /** The row has a pending change in the view model. */
    CHANGED,
    /** The row is already delivered and unchanged. */
    CHECKED,
    /** The row is neither changed nor delivered. */
    UNCHANGED
}

// Bridge to androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy() (DEFAULT is the real policy): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (kind 21) names it.
package app.state;

/** State policies. */
public final class StatePolicies {
    private StatePolicies() {
    }

    public static final Object DEFAULT = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
}

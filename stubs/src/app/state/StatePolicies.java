// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kind 21: a Compose snapshot mutation policy; the class is unidentified). Only members used.
package app.state;

/** State policies. */
public final class StatePolicies {
    private StatePolicies() {
    }

    public static final Object DEFAULT = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
}

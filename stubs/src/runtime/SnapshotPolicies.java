// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Compose runtime structuralEqualityPolicy, bridged to the real runtime).
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Snapshot mutation policies. */
public final class SnapshotPolicies {
    private SnapshotPolicies() {
    }

    public static final SnapshotMutationPolicy<Object> STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();
}

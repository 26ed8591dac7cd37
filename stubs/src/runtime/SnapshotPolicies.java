// Bridge to androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(): name kept because the first-commit importer app/dispatch6/ConnectionState names it.
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Snapshot mutation policies. */
public final class SnapshotPolicies {
    private SnapshotPolicies() {
    }

    public static final SnapshotMutationPolicy<Object> STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();
}

package compose.bridge;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class SnapshotPolicy {
    /** structuralEqualityPolicy(): a state write is a change when the new value is not equal() to the old. */
    public static final SnapshotPolicy STRUCTURAL = new SnapshotPolicy(SnapshotStateKt.structuralEqualityPolicy());

    public final SnapshotMutationPolicy policy;

    public SnapshotPolicy(SnapshotMutationPolicy policy) {
        this.policy = policy;
    }
}

// Bridge to androidx.compose.runtime.SnapshotMutableStateImpl (holds the real state that SnapshotStateKt.mutableStateOf(value, policy) makes): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (kind 21) names it.
package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** A value with the policy that decides when it changed: a real snapshot state. */
public class StateValue {
    public final Object policy;
    public final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public StateValue(Object policy, Object value) {
        this.policy = policy;
        this.state = SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy);
    }
}

package compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.internal.ContextScope;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class Composables {
    private Composables() {
    }

    /** mutableStateOf(value, policy). */
    public static MutableState mutableStateOf(Object value, SnapshotPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy.policy);
    }

    /** ComposablesKt.invalidApplier(): throws, the node of an inlined layout needs a UiApplier. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** Updater.set of an inlined layout node: hands [value] to the node through [setter] when new or changed. */
    public static void updateNode(NodeSetter setter, Object value, Composer composer) {
        stocktake.ui.ComposeBridge.updaterSet(composer, value, setter);
    }

    /** rememberCoroutineScope's scope: createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
    public static ContextScope createCoroutineScope(Composer composer) {
        return (ContextScope) EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}

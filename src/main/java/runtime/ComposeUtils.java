/*
 * Gives the Compose helpers a coroutine scope tied to the current composition and a mutable state
 * with a chosen policy, each built through the Compose runtime.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import coroutineimpl.ScanResultListener;

import kotlin.coroutines.EmptyCoroutineContext;

/** rememberCoroutineScope's scope (createCompositionCoroutineScope) for the compiled Compose Java of app/inventory/labels. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static ScanResultListener createCompositionScope(Composer composer) {
        return new ScanResultListener(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    /** mutableStateOf(value, policy) (app/dispatch6/ConnectionState kind 20). */
    @SuppressWarnings("unchecked")
    public static <T> androidx.compose.runtime.MutableState<T> createState(T value, androidx.compose.runtime.SnapshotMutationPolicy<?> policy) {
        // The cast is not checked at run time, so the caller must pass a policy made for values of
        // type T.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, (androidx.compose.runtime.SnapshotMutationPolicy<T>) policy);
    }
}

package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalContext under the name the compiled Compose Java of app/inventory/labels uses. */
public final class AndroidLocals {
    private AndroidLocals() {
    }

    public static final ProvidableCompositionLocal context = compose.bridge.LocalContexts.LOCAL_CONTEXT;
}

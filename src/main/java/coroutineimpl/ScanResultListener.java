package coroutineimpl;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The composition's coroutine scope of the consecutive-registration list (rememberCoroutineScope), under the type
 * name the compiled Compose Java of app/inventory/labels uses: a CoroutineScope over the scope Compose created.
 */
public final class ScanResultListener implements CoroutineScope {
    public final CoroutineScope scope;

    public ScanResultListener(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}

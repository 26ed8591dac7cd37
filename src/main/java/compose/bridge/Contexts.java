package compose.bridge;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class Contexts {
    private Contexts() {
    }

    /** LocalContext.current.resources. */
    public static Resources localResources(Composer composer) {
        return ((Context) composer.consume(LocalContexts.LOCAL_CONTEXT)).getResources();
    }
}

// Bridge to androidx.core.content.ContextCompat.getMainExecutor: name kept because the first-commit importer app/dispatch4/Dispatcher names it.
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** The main-thread executor of a context. */
public final class ResultsLambda {
    private ResultsLambda() {
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}

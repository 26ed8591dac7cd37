// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (androidx.core ContextCompat.getMainExecutor, bridged to the real core library). Only members used.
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

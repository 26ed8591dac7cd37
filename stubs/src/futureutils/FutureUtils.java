// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package futureutils;

import deferred.DeferredFuture;
import deferred.FutureCompleter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Hands a future's outcome to a completer on the given executor. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** With propagateCancel a cancelled future cancels the completer too (reported as a failure). */
    public static void bindCompleter(boolean propagateCancel, DeferredFuture future, FutureCompleter completer, Executor executor) {
        executor.execute(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                if (propagateCancel) {
                    completer.setException(e);
                }
            } catch (ExecutionException e) {
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.setException(e);
            }
        });
    }
}

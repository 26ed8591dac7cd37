// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package futures;

import deferred.DeferredFuture;

import java.util.concurrent.Callable;

/** Wraps a callable into a future and runs it at once on the calling thread. */
public final class ButtonBindingAdapter {
    private ButtonBindingAdapter() {
    }

    public static DeferredFuture wrap(Callable<Object> callable) {
        DeferredFuture future = new DeferredFuture(callable);
        future.run();
        return future;
    }
}

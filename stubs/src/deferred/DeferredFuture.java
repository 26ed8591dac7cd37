// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package deferred;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A future of a callable, run when built by futures.ButtonBindingAdapter.wrap. */
public class DeferredFuture extends FutureTask<Object> {
    public DeferredFuture(Callable<Object> callable) {
        super(callable);
    }
}

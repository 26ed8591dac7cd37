// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package callables;

import devices.IdProvider;

import java.util.concurrent.Callable;

/** Yields the id the provider had when the task was built (h_2 kind 27). */
public class IdCallable implements Callable<Object> {
    public final IdProvider provider;
    public final long id;

    public IdCallable(IdProvider provider, long id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object call() {
        return id;
    }
}

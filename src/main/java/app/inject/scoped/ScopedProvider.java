package app.inject.scoped;

import javax.inject.Provider;
/**
 * A provider which memoizes the first value returned from a delegate and returns the
 * same instance every time.
 */
public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile Provider delegate;

    /**
     * Wrapping an existing ScopedProvider again would add a second, useless lock layer, so it is
     * returned as is.
     */
    public static Provider of(Provider delagate) {
        if (delagate instanceof ScopedProvider) {
            return delagate;
        }

        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.delegate = delagate;
        return scoped;
    }

    @Override
    public final Object get() {
        // Fast path without locking; instance is volatile, so a value stored under the lock is
        // seen here once published.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                // Re-read under the lock so only one thread calls the delegate; a second thread
                // that waited gets the stored value.
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    // The delegate may have re-entered get() on this same thread and stored a
                    // value already; a different result then means two instances escaped.
                    Object lastValue = instance;
                    if (lastValue != UNINITIALIZED && lastValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + lastValue + " & " + result + ". This is likely due "
                                + "to a circular dependency.");
                    }

                    instance = result;

                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }

        return result;
    }
}

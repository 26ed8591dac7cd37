// Stand-in for Play services' BasePendingResult (not served by Maven Central) as the R8-merged
// GoogleApiManager branch of app/dispatch6/ConnectionState (kind 18) calls it. Only members used.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** A pending API result that can be failed before it is ready. */
public abstract class BasePendingResult<R> {
    private boolean ready;
    private Status failure;

    public final boolean isReady() {
        return ready;
    }

    /** Completes the result with the failure status unless a result was already set. */
    public final void forceFailureUnlessReady(Status status) {
        synchronized (this) {
            if (!ready) {
                failure = status;
                ready = true;
            }
        }
    }

    public final Status getFailure() {
        return failure;
    }
}

/*
 * Value pairing a mutex with an optional Crashlytics sessions subscriber, created with the
 * subscriber unset. Equality and hashing cover both fields, so an instance's hash changes once
 * subscriber is assigned.
 */
package app.session;

import jvm.Intrinsics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;

import sync.Mutex;
import sync.MutexImpl;

public final class SessionDependency
{

    public final Mutex mutex;

    /**
     * Left null by the constructor and filled in later, since the field is not final.
     */
    public CrashlyticsAppQualitySessionsSubscriber subscriber;

    public SessionDependency(MutexImpl mutex) {

        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object other) {

        if (this == other) {

            return true;
        }

        if (!(other instanceof SessionDependency)) {

            return false;
        }

        SessionDependency dependency = (SessionDependency) other;

        if (!Intrinsics.b(this.mutex, dependency.mutex)) {

            return false;
        }

        if (!Intrinsics.b(this.subscriber, dependency.subscriber)) {

            return false;
        }

        return true;
    }

    public final int hashCode()
    {

        // Example: a mutex hash of 2 and a subscriber hash of 5 give 2 * 31 + 5 = 67, and a null
        // subscriber adds 0. A null mutex makes this call throw.
        int hash = this.mutex.hashCode() * 31;
        CrashlyticsAppQualitySessionsSubscriber sub = this.subscriber;

        return hash + (sub == null ? 0 : sub.hashCode());
    }

    public final String toString() {

        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }

}

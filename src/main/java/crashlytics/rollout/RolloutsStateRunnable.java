/*
 * Delivers a stored rollouts state to a Crashlytics remote-config listener when run, so the
 * hand-off can be passed to anything that accepts a Runnable.
 */
package crashlytics.rollout;

import A7.d_2;
import A7.f_2;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

public final class RolloutsStateRunnable implements Runnable {
    public final int kind;
    public final CrashlyticsRemoteConfigListener listener;
    public final f_2 rolloutsState;

    public RolloutsStateRunnable(CrashlyticsRemoteConfigListener listener, d_2 rolloutsState, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.rolloutsState = rolloutsState;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.listener.onRolloutsStateChanged(this.rolloutsState);
                return;
            default:
                this.listener.onRolloutsStateChanged(this.rolloutsState);
                return;
        }
    }
}

/*
 * Forwards the platform's predictive-back animation events to a BackCallback, wrapping each
 * BackEvent in a BackEventCompat. Start, progress and cancel reach the callback only while the
 * owning registrar still holds a registered callback, so once unregister clears that field those
 * events are dropped.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final BackCallback callback;
    public final AnimatedBackRegistrar owner;

    public BackAnimationCallbackAdapter(AnimatedBackRegistrar owner, BackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // android.window.OnBackAnimationCallback
    public void onBackCancelled() {
        if (this.owner.registeredCallback != null) {
            this.callback.onCancelled();
        }
    }

    @Override // android.window.OnBackAnimationCallback, android.window.OnBackInvokedCallback
    public void onBackInvoked() {
        // No registration check guards this event, so the callback is invoked even after the owner
        // has unregistered.
        this.callback.onInvoked();
    }

    @Override // android.window.OnBackAnimationCallback
    public void onBackProgressed(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.callback.onProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override // android.window.OnBackAnimationCallback
    public void onBackStarted(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.callback.onStarted(new BackEventCompat(backEvent));
        }
    }
}

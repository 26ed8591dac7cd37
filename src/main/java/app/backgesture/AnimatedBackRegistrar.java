/*
 * Registers back handling through the animated route: createCallback wraps each BackCallback in a
 * BackAnimationCallbackAdapter that is tied to this registrar.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

public final class AnimatedBackRegistrar extends BackCallbackRegistrar {
    @Override // app.backgesture.BackCallbackRegistrar
    public final OnBackInvokedCallback createCallback(BackCallback callback) {
        return new BackAnimationCallbackAdapter(this, callback);
    }
}

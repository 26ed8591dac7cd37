/*
 * Registers at most one back callback per registrar with the view's back dispatcher and removes it
 * again. registeredCallback is both the live registration and the flag that one exists.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback registeredCallback;

    public OnBackInvokedCallback createCallback(BackCallback adapter) {
        Objects.requireNonNull(adapter);
        return new BackInvokedCallbackAdapter(adapter, 0);
    }

    public void register(BackCallback adapter, View v, boolean strict) {
        // While a registration is live, a second register call is ignored, even if it passes a
        // different callback.
        if (this.registeredCallback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = v.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // strict selects priority 1000000, the overlay priority, which outranks callbacks
        // registered at the default priority 0.
        int priority = strict ? 1000000 : 0;
        this.registeredCallback = createCallback(adapter);
        dispatcher.registerOnBackInvokedCallback(priority, this.registeredCallback);
    }

    public void unregister(View v) {
        OnBackInvokedDispatcher dispatcher = v.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // The field is cleared only when a dispatcher is found. With none, registeredCallback
        // stays set and later register calls keep returning early.
        dispatcher.unregisterOnBackInvokedCallback(this.registeredCallback);
        this.registeredCallback = null;
    }
}

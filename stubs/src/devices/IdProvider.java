// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package devices;

import registries.Registry;

/**
 * Something with an id and a registry of observers (h_2 kinds 27 and 28). Its shape is CameraX's
 * camera control (the id of the last session update, the capture-result listeners); the receiver
 * app/callback/LoadReceivingDetailsCoroutine.attachCompleter hands to h_2 kind 27 as
 * app.listeners.SettingsActionListener is this object.
 */
public class IdProvider {
    private final long id;
    public final Registry registry = new Registry();
    /** The camera control's executor; the stand-in camera has no camera thread, so work runs on the caller. */
    public final java.util.concurrent.Executor executor = Runnable::run;

    public IdProvider(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}

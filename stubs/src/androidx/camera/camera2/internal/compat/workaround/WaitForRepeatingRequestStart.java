/*
 * Stand-in for androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart of
 * CameraX (camera-camera2), which stays a stand-in though served: no camera device is here (see the README): the wait for the first frame of a
 * repeating request. Only the completer app/listeners/ResultCallbackAdapter.attachCompleter stores.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WaitForRepeatingRequestStart {
    /** Completed when the repeating request has started (the first capture arrived). */
    public CallbackToFutureAdapter.Completer<Void> completer;

    /** The first capture of the repeating request arrived. */
    public void onCaptureStarted() {
        if (completer != null) {
            completer.set(null);
            completer = null;
        }
    }
}

/*
 * Stand-in for androidx.camera.core.impl.utils.Threads of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). Only the member app/runnables/DispatchRunnable uses.
 */
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    /** Fails unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}

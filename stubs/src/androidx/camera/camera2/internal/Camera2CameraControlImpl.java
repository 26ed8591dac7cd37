/*
 * Stand-in for androidx.camera.camera2.internal.Camera2CameraControlImpl of CameraX (camera-camera2),
 * which stays a stand-in though served: no camera device is here (see the README). Only the members the R8-merged app/callbacks/TaskRunner
 * kinds 19 and 20 use: the session callback's listener registry and the session-config refresh.
 */
package androidx.camera.camera2.internal;

import android.util.ArrayMap;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class Camera2CameraControlImpl {
    public final CameraControlSessionCallback callbackRegistry = new CameraControlSessionCallback();
    private int sessionConfigUpdates;

    /** updateSessionConfigSynchronous: no capture session in the stand-in, so only the update is counted. */
    public void refresh() {
        sessionConfigUpdates++;
    }

    public int getSessionConfigUpdates() {
        return sessionConfigUpdates;
    }

    /** The capture listeners and the executor each is called on. */
    public static final class CameraControlSessionCallback {
        public final HashSet<CameraCaptureCallback> callbackSet = new HashSet<>();
        public final ArrayMap<CameraCaptureCallback, Executor> executorMap = new ArrayMap<>();
    }
}

/*
 * Stand-in for androidx.camera.core.CameraInfo of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();

    int getSensorRotationDegrees();
}

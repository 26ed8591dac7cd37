/*
 * Stand-in for androidx.camera.camera2.internal.compat.CameraDeviceCompat of CameraX
 * (camera-camera2), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens here,
 * so creating a capture session reports that the camera is not available.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

public final class CameraDeviceCompat {
    private final CameraDevice cameraDevice;

    private CameraDeviceCompat(CameraDevice cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    public static CameraDeviceCompat toCameraDeviceCompat(CameraDevice cameraDevice) {
        return new CameraDeviceCompat(cameraDevice);
    }

    public CameraDevice toCameraDevice() {
        return cameraDevice;
    }

    /** No camera device is open in the stand-in. */
    public void createCaptureSession(SessionConfigurationCompat config) throws CameraAccessExceptionCompat {
        throw new CameraAccessExceptionCompat(CameraAccessException.CAMERA_DISCONNECTED, "No camera is available.");
    }
}

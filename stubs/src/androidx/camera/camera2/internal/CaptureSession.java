/*
 * Stand-in for androidx.camera.camera2.internal.CaptureSession of CameraX (camera-camera2), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens here, so opening a session
 * fails with CameraAccessExceptionCompat.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class CaptureSession {
    /** Opens a capture session for the surfaces on the device; never succeeds in the stand-in. */
    public ListenableFuture<Void> openCaptureSession(List<?> surfaces, Object sessionConfig, CameraDevice cameraDevice) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.setException(new CameraAccessExceptionCompat(CameraAccessException.CAMERA_DISCONNECTED, "No camera is available."));
            return "openCaptureSession";
        });
    }
}

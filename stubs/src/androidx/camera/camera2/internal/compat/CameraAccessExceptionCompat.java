/*
 * Stand-in for androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat of CameraX (camera-camera2), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.camera2.internal.compat;

public class CameraAccessExceptionCompat extends Exception {
    private final int reason;

    public CameraAccessExceptionCompat(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public final int getReason() {
        return reason;
    }
}

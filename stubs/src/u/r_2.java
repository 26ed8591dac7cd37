// Stand-in for a CameraX camera-camera2 internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.camera2.internal.Camera2CameraImpl. v0 is its state as R8 numbers the InternalState
// entries (1 INITIALIZED, 2 PENDING_OPEN, 3 OPENING, 4 OPENED, 5 CLOSING, 6 REOPENING, 7 RELEASING, 8 RELEASED).
// No camera device exists here: an open attempt finds none and the camera stays pending.
package u;

public final class r_2 {
    public static final int PENDING_OPEN = 2;
    public static final int OPENING = 3;
    public static final int OPENED = 4;

    public int v0 = 1;
    /** Open attempts made (tryOpenCameraDevice) and capture sessions opened (openCaptureSession). */
    public int openAttempts;
    public int sessionsOpened;

    /** tryOpenCameraDevice(fromScheduledCameraReopen): tries to open the device; with no device it stays pending. */
    public void G(boolean fromScheduledCameraReopen) {
        openAttempts++;
        v0 = OPENING;
        v0 = PENDING_OPEN;
    }

    /** openCaptureSession(): opens a capture session on the opened device. */
    public void x() {
        if (v0 == OPENED) {
            sessionsOpened++;
        }
    }
}

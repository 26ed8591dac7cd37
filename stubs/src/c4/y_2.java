// Stand-in for a CameraX camera-camera2 internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.camera2.internal.Camera2CameraImpl.CameraConfigureAvailable (a
// CameraStateRegistry.OnConfigureAvailableListener): X = its outer camera (u.r_2, Camera2CameraImpl), whose capture
// session it opens once the camera is OPENED.
package c4;

public final class y_2 {
    public final Object X;

    public y_2(Object camera) {
        this.X = camera;
    }
}

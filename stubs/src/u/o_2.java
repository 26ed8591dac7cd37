// Stand-in for a CameraX camera-camera2 internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.camera2.internal.Camera2CameraImpl.CameraAvailability: c = the camera it belongs to.
package u;

public final class o_2 implements D.x_2 {
    public final r_2 c;

    public o_2(r_2 camera) {
        this.c = camera;
    }
}

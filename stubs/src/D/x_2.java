// Stand-in for a CameraX camera-camera2 internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.core.impl.CameraStateRegistry.OnOpenAvailableListener: told when a camera may be opened.
package D;

public interface x_2 {
}

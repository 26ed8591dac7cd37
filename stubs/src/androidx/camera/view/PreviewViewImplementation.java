/*
 * Stand-in for androidx.camera.view.PreviewViewImplementation of CameraX (camera-view), which stays a stand-in though served: no camera device is here (see the README); only the listener app/callbacks/TaskRunner kind 7 passes on.
 */
package androidx.camera.view;

public abstract class PreviewViewImplementation {
    /** Told when the surface handed to the camera is no longer used. */
    public interface OnSurfaceNotInUseListener {
        void onSurfaceNotInUse();
    }
}

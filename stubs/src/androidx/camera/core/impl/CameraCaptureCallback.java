/*
 * Stand-in for androidx.camera.core.impl.CameraCaptureCallback of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README): a listener of capture results, registered by
 * app/callbacks/TaskRunner kind 19.
 */
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted() {
    }

    public void onCaptureCancelled() {
    }
}

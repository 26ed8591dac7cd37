/*
 * Stand-in for androidx.camera.core.impl.CameraCaptureCallback of CameraX (camera-core), which
 * Maven Central does not serve: a listener of capture results, registered by
 * app/callbacks/TaskRunner kind 19.
 */
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted() {
    }

    public void onCaptureCancelled() {
    }
}

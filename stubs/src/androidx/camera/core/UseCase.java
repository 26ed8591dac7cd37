/*
 * Stand-in for androidx.camera.core.UseCase of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.core;

public abstract class UseCase {
    private int targetRotation;

    protected UseCase(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    /**
     * Tells the camera that this use case's pipeline was rebuilt and its session must be reset
     * (CameraX: UseCase.notifyReset, protected final there; public here for the R8-merged
     * app/runnables/DispatchRunnable kind 3, Preview's reset lambda). No camera is attached to
     * this stand-in, so there is no session to reset.
     */
    public final void notifyReset() {
    }
}

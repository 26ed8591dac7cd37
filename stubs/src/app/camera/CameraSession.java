// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/TaskRunnable uses; only the members that branch uses.
package app.camera;

/** A camera session and the handle it holds (TaskRunnable kind 3 releases it). */
public class CameraSession {
    public Object handle;
}

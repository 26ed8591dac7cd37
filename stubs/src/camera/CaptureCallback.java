// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package camera;

/** A capture callback that events are dispatched to (RunnableTask kind 0). */
public interface CaptureCallback {
    void dispatch(CaptureEvent event);
}

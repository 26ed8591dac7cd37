// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package camera;

/** One capture event handed to a CaptureCallback. */
public class CaptureEvent {
}

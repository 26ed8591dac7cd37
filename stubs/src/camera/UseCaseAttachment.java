// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package camera;

/** Whether a use case is attached to the camera and active (RunnableTask kind 4). */
public class UseCaseAttachment {
    public boolean active;
    public boolean attached;
}

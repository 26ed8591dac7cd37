// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package app.listeners;

import java.util.LinkedHashMap;

import app.core.ActivityBinding;

/** A camera's binding with its use-case attach state (RunnableTask kinds 2 and 4). */
public class BaseBinding {
    public ActivityBinding secondaryBinding;
    public final AttachState attachState = new AttachState();
    public int sessionUpdates;

    /** The id the attach state keys a binding by. */
    public static String idFor(ActivityBinding binding) {
        return binding.getClass().getName() + "@" + System.identityHashCode(binding);
    }

    public void updateSession() {
        sessionUpdates++;
    }

    /** The use cases by id. */
    public static class AttachState {
        public final LinkedHashMap attachments = new LinkedHashMap();

        public boolean isAttached(String id) {
            Object attachment = attachments.get(id);
            return attachment instanceof camera.UseCaseAttachment && ((camera.UseCaseAttachment) attachment).attached;
        }
    }
}

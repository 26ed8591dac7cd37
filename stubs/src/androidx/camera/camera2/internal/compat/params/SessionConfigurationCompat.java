/*
 * Stand-in for androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat of
 * CameraX (camera-camera2), which stays a stand-in though served: no camera device is here (see the README): the outputs and state callback of
 * a capture session to create.
 */
package androidx.camera.camera2.internal.compat.params;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfigurationCompat {
    private final int sessionType;
    private final List<Object> outputConfigurations;
    private final Object stateCallback;

    public SessionConfigurationCompat(int sessionType, List<?> outputConfigurations, Object stateCallback) {
        this.sessionType = sessionType;
        this.outputConfigurations = new ArrayList<>(outputConfigurations);
        this.stateCallback = stateCallback;
    }

    public int getSessionType() {
        return sessionType;
    }

    public List<Object> getOutputConfigurations() {
        return outputConfigurations;
    }

    public Object getStateCallback() {
        return stateCallback;
    }
}

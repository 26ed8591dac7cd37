// Stand-in for the CameraX (camera-core; served, but no camera device is here: see the README) class androidx.camera.core.CameraX, under the name
// app/runnables/DispatchRunnable's default branch gives it: the camera service instance that
// ProcessCameraProvider.getInstance creates once for the process from a context (its config provider is left out,
// so the default configuration is meant). No camera service starts here. Only the members that branch uses.
package app.runnables;

import android.content.Context;

public final class ContextConfigProvider {
    public final Context context;

    public ContextConfigProvider(Context context) {
        this.context = context;
    }
}

// Stand-in for a CameraX camera-core internal (CameraX is served, but no camera device is here: see the README), under the R8 name that app/runnables/DispatchRunnable uses. Only the members it uses.
// Stands for androidx.camera.core.processing.DefaultSurfaceProcessor (OpenGL processor): j = mIsReleaseRequested,
// a() = checkReadyToRelease().
package L;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    /** Set when release() was asked for; the processor is released once no output is left open. */
    public boolean j;
    /** Released. */
    public boolean released;
    /** Open outputs of the processor (SurfaceOutputImpl by key). */
    public final Map<Object, p_2> outputs = new LinkedHashMap<>();

    /** Releases the processor once release was asked for and every output is closed. */
    public void a() {
        if (!j || released) {
            return;
        }
        for (p_2 output : outputs.values()) {
            if (!output.isClosed()) {
                return;
            }
        }
        outputs.clear();
        released = true;
    }
}

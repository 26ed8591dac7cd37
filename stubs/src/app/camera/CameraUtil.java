// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/TaskRunnable uses; only the members that branch uses.
package app.camera;

/** Releases a camera session's handle (TaskRunnable kind 3). */
public final class CameraUtil {
    private CameraUtil() {
    }

    public static void release(Object handle) {
        if (handle instanceof AutoCloseable) {
            try {
                ((AutoCloseable) handle).close();
            } catch (Exception ignored) {
                // a handle that fails to close is dropped all the same
            }
        }
    }
}

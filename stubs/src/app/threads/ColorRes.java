// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (androidx.camera.core.impl.utils.Threads.isMainThread). Only members used.
package app.threads;

import android.os.Looper;

/** Thread checks. */
public final class ColorRes {
    private ColorRes() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

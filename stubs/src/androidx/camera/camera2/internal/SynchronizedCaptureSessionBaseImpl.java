/*
 * Stand-in for androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl of CameraX
 * (camera-camera2), which stays a stand-in though served: no camera device is here (see the README): the state a capture session keeps while
 * it opens (the lock, the surfaces it holds, the completer of the open) under the names the
 * app's merged callback (app/velriren/MultiCallback) uses.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Collections;
import java.util.List;

public class SynchronizedCaptureSessionBaseImpl {
    public final Object lock = new Object();
    public List<DeferrableSurface> configuredSurfaces = Collections.emptyList();
    public CallbackToFutureAdapter.Completer<Void> openCompleter;
    private boolean closed;

    /** Fails once the session was closed. */
    public void checkState() {
        if (closed) {
            throw new IllegalStateException("The session was closed.");
        }
    }

    public void close() {
        closed = true;
    }
}

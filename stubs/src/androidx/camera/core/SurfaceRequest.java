/*
 * Stand-in for androidx.camera.core.SurfaceRequest of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README): a preview's request for a surface of a given resolution. Only the members the
 * R8-merged app/callbacks/TaskRunner kind 7 (PreviewView's surface request callback) calls.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceRequest {
    private final Size resolution;
    /** Completes the request's future once a surface was provided (or won't be). */
    public CallbackToFutureAdapter.Completer<Void> completer;
    public final ListenableFuture<Void> future;
    private boolean declined;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
        this.future = CallbackToFutureAdapter.getFuture(c -> {
            completer = c;
            return "SurfaceRequest-surface";
        });
    }

    public Size getResolution() {
        return resolution;
    }

    /** The consumer will not provide a surface for this request. */
    public boolean willNotProvideSurface() {
        if (declined) {
            return false;
        }
        declined = true;
        return true;
    }

    public boolean isDeclined() {
        return declined;
    }
}

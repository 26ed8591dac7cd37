/*
 * Stand-in for androidx.camera.view.SurfaceViewImplementation of CameraX (camera-view), which stays a stand-in though served: no camera device is here (see the README): PreviewView's SurfaceView mode and its surface request callback.
 * Only the members the R8-merged app/callbacks/TaskRunner kind 7 (a new surface request arriving
 * on the main thread) uses.
 */
package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceView;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceViewImplementation extends PreviewViewImplementation {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback surfaceCallback = new SurfaceRequestCallback(this);

    public SurfaceViewImplementation(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public static final class SurfaceRequestCallback {
        public final SurfaceViewImplementation owner;
        public SurfaceRequest surfaceRequest;
        public boolean surfaceProvided;
        public OnSurfaceNotInUseListener releaseListener;
        public Size targetSize;
        /** True once the surface has the target size. */
        public boolean sizeApplied;

        SurfaceRequestCallback(SurfaceViewImplementation owner) {
            this.owner = owner;
        }

        /**
         * Hands the surface to the pending request when it has the requested size; false while
         * there is no request or the surface has not been resized yet.
         */
        public boolean tryToComplete() {
            if (surfaceProvided || surfaceRequest == null || targetSize == null || !sizeApplied) {
                return false;
            }
            if (surfaceRequest.completer != null) {
                surfaceRequest.completer.set(null);
            }
            surfaceProvided = true;
            return true;
        }
    }
}

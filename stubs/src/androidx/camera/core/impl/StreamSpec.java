/*
 * Stand-in for androidx.camera.core.impl.StreamSpec of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). It carries only the resolution that the viewport crop computation (SyncScheduler.computeCropRects)
 * reads for each surface.
 */
package androidx.camera.core.impl;

import android.util.Size;

public abstract class StreamSpec {

    public abstract Size getResolution();

    public static StreamSpec of(final Size resolution) {
        return new StreamSpec() {
            @Override
            public Size getResolution() {
                return resolution;
            }
        };
    }
}

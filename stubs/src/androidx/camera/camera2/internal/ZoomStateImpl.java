/*
 * Stand-in for androidx.camera.camera2.internal.ZoomStateImpl of CameraX (camera-camera2), which stays a stand-in though served: no camera device is here (see the README): the mutable zoom state that app/callbacks/TaskRunner kind 20 resets.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

public final class ZoomStateImpl implements ZoomState {
    private final float minZoomRatio;
    private final float maxZoomRatio;
    private float zoomRatio = 1.0f;

    public ZoomStateImpl(float minZoomRatio, float maxZoomRatio) {
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public void setRatio(float ratio) {
        if (ratio > maxZoomRatio || ratio < minZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range ["
                    + minZoomRatio + " , " + maxZoomRatio + "]");
        }
        zoomRatio = ratio;
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public float getLinearZoom() {
        if (maxZoomRatio == minZoomRatio) {
            return 0f;
        }
        return (zoomRatio - minZoomRatio) / (maxZoomRatio - minZoomRatio);
    }
}

/*
 * Stand-in for androidx.camera.core.internal.ImmutableZoomState of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README): a snapshot of a zoom state (app/callbacks/TaskRunner kind 20).
 */
package androidx.camera.core.internal;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {
    private final float zoomRatio;
    private final float maxZoomRatio;
    private final float minZoomRatio;
    private final float linearZoom;

    private ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /** The library's create(ZoomState). */
    public static ZoomState copyOf(ZoomState state) {
        return new ImmutableZoomState(state.getZoomRatio(), state.getMaxZoomRatio(), state.getMinZoomRatio(), state.getLinearZoom());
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
        return linearZoom;
    }
}

/*
 * Holds a camera zoom range and the current zoom, both as a ratio and as a 0-to-1 linear value
 * that setZoomRatio keeps in step. Both current values stay 0 until setZoomRatio is first called.
 */
package app.listeners;

import androidx.camera.core.ZoomState;

public final class ZoomStateImpl implements ZoomState {
    public final float maxZoomRatio;
    public final float minZoomRatio;

    public float zoomRatio;
    public float linearZoom;

    /**
     * Takes the maximum before the minimum.
     */
    public ZoomStateImpl(final float maxZoomRatio, final float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    @Override
    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return linearZoom;
    }

    public final void setZoomRatio(float zoomRatio) {
        final float max = maxZoomRatio;
        final float min = minZoomRatio;

        // A ratio outside [min, max] throws and leaves both current values unchanged.
        if (zoomRatio > max || zoomRatio < min) {
            throw new IllegalArgumentException(
                    "Requested zoomRatio " + zoomRatio + " is not within valid range ["
                            + min + " , " + max + "]"
            );
        }

        this.zoomRatio = zoomRatio;

        // Equal bounds give 0 rather than dividing zero by zero.
        if (max == min) {
            linearZoom = 0f;
        } else if (zoomRatio == max) {
            linearZoom = 1f;
        } else if (zoomRatio == min) {
            linearZoom = 0f;
        } else {
            // Interpolates on inverse ratios: with min 1, max 4 and ratio 2, (0.5 - 1) / (0.25 -
            // 1) gives about 0.667.
            final float minRatioInverse = 1.0f / min;
            final float maxRatioInverse = 1.0f / max;
            final float resultRatioInverse = 1.0f / zoomRatio;
            linearZoom = (resultRatioInverse - minRatioInverse) / (maxRatioInverse - minRatioInverse);
        }
    }
}

/*
 * Contract for zoom control: range queries, a ratio setter that reports through a completer,
 * options setup, reset, and a hook that receives each completed capture result.
 */
package app.listeners;

import android.hardware.camera2.TotalCaptureResult;

import futures.FutureCompleter;
import options.OptionsBuilder;

public interface ZoomController {
    float getMinZoom();

    float getMaxZoom();

    void setZoom(float zoomRatio, FutureCompleter completer);

    void setCallback(OptionsBuilder builder);
    void reset();
    void onCaptureCompleted(TotalCaptureResult result);
}

/*
 * Declares a yes-or-no test applied to a completed camera capture result.
 */
package app.listeners;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultPredicate {
    boolean isSatisfied(TotalCaptureResult result);
}

/*
 * Capture-result predicate that passes every completed result to the session's zoom controller and
 * always returns false. Because of this, the predicate loop in RunnableTask never drops it.
 */
package app.listeners;

import android.hardware.camera2.TotalCaptureResult;

import app.wrappers.TaggedDelegate;

public final class ResultForwarder implements CaptureResultPredicate {

    public final TaggedDelegate session;

    public ResultForwarder(TaggedDelegate session) {
        this.session = session;
    }

    @Override
    public final boolean isSatisfied(TotalCaptureResult cr) {
        ((ZoomController) session.zoomController).onCaptureCompleted(cr);
        return false;
    }
}

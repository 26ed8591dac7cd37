/*
 * Serves two roles chosen by constructor. Built with a ScheduledExecutorWrapper and a Runnable, it
 * is a Scheduler for repeating work: kind 0 uses a fixed rate and any other kind a fixed delay,
 * and each tick hands the Runnable to the wrapper's delegate executor through SubmitRunnable.
 * Built with a FrameAnalyzer and a GraphicOverlay (kind 2), it is a result listener that updates
 * the analyzer's latency statistics, redraws the overlay and passes the results to the analyzer.
 * In that role initialDelay and period hold two start timestamps, and unit holds the optional
 * Bitmap to draw.
 */
package app.tasks;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.SystemClock;

import app.dispatch2.DispatchingWrapper;
import app.graphics.BitmapOverlay;
import app.graphics.FrameAnalyzer;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import results.ResultListener;

public final class FrameStatsSampler implements Scheduler, ResultListener {
    public final int kind;
    public final long initialDelay;
    public final long period;
    public final Object sampler, overlay;
    public final Object unit;

    @Override
    public ScheduledFuture schedule(DispatchingWrapper completer) {
        switch (kind) {
            case 0: {
                final ScheduledExecutorWrapper host = (ScheduledExecutorWrapper)sampler;
                // Mode 0 records a run's exception on the future and rethrows it; the failed
                // future's afterDone then cancels this schedule.
                final SubmitRunnable task = new SubmitRunnable(host, (Runnable)overlay, completer, 0);
                return host.scheduledExecutor.scheduleAtFixedRate(task, initialDelay, period, (TimeUnit)unit);
            }
            default: {
                final ScheduledExecutorWrapper host = (ScheduledExecutorWrapper)sampler;
                // Mode 2 records a failure without rethrowing; success never completes the future,
                // so the fixed-delay schedule repeats until it is cancelled or a run fails.
                final SubmitRunnable task = new SubmitRunnable(host, (Runnable)overlay, completer, 2);
                return host.scheduledExecutor.scheduleWithFixedDelay(task, initialDelay, period, (TimeUnit)unit);
            }
        }
    }

    public FrameStatsSampler(ScheduledExecutorWrapper executorWrapper, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        sampler = executorWrapper;
        overlay = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        unit = timeUnit;
    }

    public FrameStatsSampler(long initialDelay, long period, FrameAnalyzer frameAnalyzer, GraphicOverlay graphicOverlay) {
        kind = 2;
        this.initialDelay = initialDelay;
        this.period = period;
        sampler = frameAnalyzer;
        overlay = graphicOverlay;
        unit = null;
    }

    /**
     * Subtracting each start timestamp from the elapsed-realtime clock gives two latencies; for
     * example, a start of 1000 ms and a current time of 1040 ms give 40 ms. windowStart and
     * lastFrameTime keep the largest value seen for their latency, and minLatency and maxLatency
     * keep the smallest.
     */
    @Override
    public void onResult(final Object results2) {
        final FrameAnalyzer previousSample = (FrameAnalyzer) sampler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousSample, "this$0");
        final GraphicOverlay bitmapResult = (GraphicOverlay) overlay;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmapResult, "$graphicOverlay");
        final Bitmap buffer = (Bitmap) unit;

        final long currentSample = SystemClock.elapsedRealtime();
        final long currentLatency = currentSample - initialDelay;
        final long nextLatency = currentSample - period;
        // Once 500 frames have been counted, the counters and extremes are reset before this frame
        // is added, so a window holds at most 500 frames.
        boolean canTrackPerformance = previousSample.frameCount >= 500;
        if (canTrackPerformance) {
            previousSample.frameCount = 0;
            previousSample.windowStart = 0L;
            previousSample.minLatency = Long.MAX_VALUE;
            previousSample.lastFrameTime = 0L;
            previousSample.maxLatency = Long.MAX_VALUE;
        }
        previousSample.frameCount++;
        previousSample.pendingCount++;
        previousSample.windowStart = Math.max(currentLatency, previousSample.windowStart);
        previousSample.minLatency = Math.min(currentLatency, previousSample.minLatency);
        previousSample.lastFrameTime = Math.max(nextLatency, previousSample.lastFrameTime);
        previousSample.maxLatency = Math.min(nextLatency, previousSample.maxLatency);
        if (previousSample.pendingCount == 1) {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            previousSample.activityManager.getMemoryInfo(memoryInfo);
        }
        // The overlay is cleared, gets the bitmap layer when one exists, is passed to onSuccess
        // with the results, and postInvalidate then requests a redraw, which works from a non-UI
        // thread.
        bitmapResult.clear();
        if (buffer != null) {
            bitmapResult.add(new BitmapOverlay(bitmapResult, buffer));
        }
        previousSample.onSuccess(results2, bitmapResult);
        bitmapResult.postInvalidate();
    }
}

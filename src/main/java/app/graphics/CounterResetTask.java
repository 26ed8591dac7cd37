/*
 * Timer task that sets a frame analyzer's pendingCount back to zero each time the timer runs it.
 */
package app.graphics;

import java.util.TimerTask;

public final class CounterResetTask extends TimerTask {
    /**
     * Only pendingCount is written through this reference.
     */
    public final FrameAnalyzer counter;


    public CounterResetTask(FrameAnalyzer counter) {
        super();
        this.counter = counter;
    }

    @Override
    public final void run() {
        FrameAnalyzer frameAnalyzer = this.counter;
        int i = frameAnalyzer.pendingCount;
        frameAnalyzer.getClass();
        frameAnalyzer.pendingCount = 0;
    }
}

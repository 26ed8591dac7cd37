/*
 * Runnable that refreshes the target holder when mode is 0. For any other mode, it applies the
 * holder's pending value, cast to CaptureConfig.
 */
package app.listeners;

import config.CaptureConfig;

public final class DelayedAction implements Runnable {

    public final int mode;

    public final NewsViewHolder target;

    public DelayedAction(NewsViewHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: target.refresh(); return;
            default: {
                NewsViewHolder self = this.target;
                self.apply((CaptureConfig) self.pendingConfig.value);
                break;
            }
        }
    }
}

/*
 * Acts as a one-shot watchdog: it waits up to timeoutMillis on a single-count latch and, if the
 * latch is not counted down in time or the wait is interrupted, calls the owner's onTimeout and
 * sets timedOut. The owner is held weakly, so an owner that was already collected gets no
 * callback. Counting down doneLatch before the deadline cancels it.
 */
package reporting;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    public final CountDownLatch doneLatch;
    public final WeakReference ownerRef;
    public boolean timedOut;
    public final long timeoutMillis;

    public TimeoutThread(TimeoutListener owner, long timeoutMillis) {
        this.ownerRef = new WeakReference(owner);
        this.timeoutMillis = timeoutMillis;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        // Started last, after every field is assigned.
        start();
    }

    public final void run() {
        Reference weakReference = this.ownerRef;
        try {
            if (!this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutListener owner = (TimeoutListener) weakReference.get();
                if (owner != null) {
                    owner.onTimeout();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutListener owner = (TimeoutListener) weakReference.get();
            if (owner != null) {
                owner.onTimeout();
                this.timedOut = true;
            }
        }
    }
}

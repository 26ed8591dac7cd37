/*
 * Serialises sync requests so that at most one SyncJob runs at a time on a single-thread executor.
 * requestSync raises pendingMode to the highest requested code and, if no job is current, calls
 * drainPending. drainPending takes and resets pendingMode. It then either starts a job whose task
 * calls drainPending again when it ends, or, when nothing is pending, clears currentJob and posts
 * completion messages to the handler. Requests made while a job runs are merged into one follow-up
 * job.
 */
package app.sync2;

import app.concurrent.PriorityThreadFactory;
import app.concurrent.ThreadLocalValues;
import app.device.AppUtils;
import app.dispatch4.Dispatcher;
import app.dispatch5.TaggedHandler;
import app.sync.SyncStatusFragment;



import app.billing2.ActivityHolder;

import android.content.Context;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncManager {
    /**
     * Guards pendingMode and pairs with the instance monitor; both methods take the locks in
     * the same order, the instance monitor first, so they cannot deadlock.
     */
    public static final Object LOCK;

    static {
        LOCK = new Object();
    }

    public final Context context;
    public final SyncHandler handler;
    public final AtomicBoolean running;

    public final TaggedHandler serviceConnection;
    public final SyncServiceHolder serviceRef;

    public final ActivityHolder retryPolicy;
    /**
     * Given only to FOREGROUND jobs, together with retryPolicy, whose target receives each such
     * job's SyncFailure.
     */
    public final Dispatcher jobCallback;
    public final ExecutorService executor;

    public SyncMode pendingMode;
    public SyncJob currentJob;
    /**
     * Posted to the handler as message 3 the next time nothing is pending, then cleared.
     */
    public Runnable pendingCallback;
    public Runnable idleCallback;

    public SyncManager(final Context context, final TaggedHandler serviceConnection,
                       final SyncServiceHolder serviceRef) {
        this.jobCallback = new Dispatcher(this, 11);
        this.handler = new SyncHandler();

        this.retryPolicy = new ActivityHolder(6, false);
        this.pendingMode = SyncMode.NONE;
        this.running = new AtomicBoolean(false);
        this.context = context;

        ThreadLocalValues threadLocalValues = AppUtils.decimalFormat;
        // One worker thread runs jobs in submission order, so two jobs never overlap.
        this.executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(1));

        this.serviceConnection = serviceConnection;
        this.serviceRef = serviceRef;
    }

    public final SyncJob createJob(SyncMode mode) {
        // Any other mode, such as UPLOAD_ONLY or NONE, becomes INCREMENTAL when
        // Stock.hasUpdatedOld(context, 2) is true and UPLOAD_ONLY otherwise.
        if (mode != SyncMode.ENTIRE && mode != SyncMode.INCREMENTAL && mode != SyncMode.FOREGROUND) {
            if (Stock.hasUpdatedOld(context, 2)) {
                mode = SyncMode.INCREMENTAL;
            } else {
                mode = SyncMode.UPLOAD_ONLY;
            }
        }
        switch (mode) {
            case UPLOAD_ONLY:
                return new SyncJob(this.context, SyncMode.UPLOAD_ONLY, null, null, false);
            case INCREMENTAL:
                return new SyncJob(this.context, SyncMode.INCREMENTAL, null, null, false);
            case ENTIRE:
                return new SyncJob(this.context, SyncMode.ENTIRE, null, null, false);
            case FOREGROUND:
                // FOREGROUND runs as an INCREMENTAL sync that also reports its outcome through
                // jobCallback and retryPolicy.
                return new SyncJob(this.context, SyncMode.INCREMENTAL, this.jobCallback, this.retryPolicy, true);
            default:
                return null;
        }
    }

    public final synchronized void requestSync(SyncMode mode) {
        Object lock = SyncManager.LOCK;
        synchronized (lock) {
            // While running is set, requests are dropped and not merged into pendingMode.
            if (running.get()) {
                return;
            }
            // Only a higher code replaces the pending mode; for example pending UPLOAD_ONLY (1)
            // becomes ENTIRE (3), and a later INCREMENTAL (2) leaves it at ENTIRE.
            if (this.pendingMode.code < mode.code) {
                this.pendingMode = mode;
            }

            synchronized (this) {
                // With a job running, the request stays in pendingMode and the running job's task
                // picks it up when it calls drainPending.
                if (this.currentJob == null) {
                    SynchronizationService service = (SynchronizationService) serviceConnection.target;
                    SyncStatusFragment SyncStatusTextView = service.syncListener;
                    if (SyncStatusTextView != null) {
                        SyncStatusTextView.updateSyncStatus(true);
                    }

                    this.drainPending();
                }
            }
        }
    }

    public final synchronized void drainPending() {
        SyncMode mode = null;
        Object lock = SyncManager.LOCK;
        synchronized (lock) {
            mode = this.pendingMode;
            this.pendingMode = SyncMode.NONE;
            // Nothing pending means the chain of jobs has ended, so currentJob is cleared and
            // message 2 with serviceRef is posted.
            if (mode == SyncMode.NONE) {
                this.currentJob = null;
                this.handler.obtainMessage(2, (Object) this.serviceRef).sendToTarget();
                Runnable run = this.pendingCallback;
                if (run != null) {
                    this.handler.obtainMessage(3, (Object) run).sendToTarget();
                    this.pendingCallback = null;
                    // running is cleared only when a pending callback was posted.
                    this.running.compareAndSet(true, false);
                }
            }
        }
        if (mode != SyncMode.NONE) {
            // Built under the instance monitor, which requestSync also holds, so a concurrent
            // request sees currentJob set and does not start a second drain.
            this.currentJob = this.createJob(mode);
            this.executor.execute(() -> {
                // After each job drainPending runs again on the executor thread, starting the
                // merged follow-up request if one arrived.
                this.currentJob.run();
                this.drainPending();
            });
        }
    }
}

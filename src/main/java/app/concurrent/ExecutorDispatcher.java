/*
 * Executor that routes each runnable according to kind, which also decides how target is cast.
 * Kind 0 targets an ExecutorService, kind 1 the main handler of a MainThreadExecutor, kind 2 the
 * object returned by a MeasurementScion's zzl, and anything else a Handler. With the two-argument
 * constructor the caller must pass a target whose type matches the kind, or execute fails with
 * ClassCastException.
 */
package app.concurrent;

import android.os.Looper;

import app.dispatch3.MainThreadExecutor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.measurement.internal.MeasurementScion;

public final class ExecutorDispatcher implements Executor {
    public final int kind;
    public final Object target;
    public static volatile ExecutorDispatcher sharedInstance;

    public ExecutorDispatcher(int kind) {
        this.kind = kind;
        // With this constructor only kinds 0 and 3 suit execute: kind 3 gets a main-looper
        // Handler, and every other kind gets a single-thread executor, which only the kind 0
        // branch casts correctly.
        switch (kind) {
            case 3:
                this.target = new Handler(Looper.getMainLooper());
                return;
            default:
                // PriorityThreadFactory kind 0 supplies one priority-10 thread with a fixed name,
                // so tasks run serially in submission order.
                this.target = Executors.newSingleThreadExecutor(new PriorityThreadFactory(0));
                return;
        }
    }

    public ExecutorDispatcher(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                ((MainThreadExecutor) this.target).mainHandler.post(runnable);
                return;
            case 2:
                ((MeasurementScion) this.target).zzl().v1(runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
  }

/*
 * Provides a process-wide MlTaskRunner whose handler field is a zza built on the looper of a
 * dedicated "MLHandler" HandlerThread, plus a static helper that runs a Callable on
 * BackgroundExecutor.
 */
package app.inventory.beacon;

import android.os.HandlerThread;
import android.os.Looper;

import app.runnables.ResultRunnable;
import app.tasks.PendingResult;
import app.tasks.ResultCallback;

import com.google.android.gms.internal.mlkit_common.zza;

import java.util.concurrent.Callable;

public final class MlTaskRunner {
  public final zza handler;
  public static final Object lock = new Object();

  public static MlTaskRunner instance;

  public MlTaskRunner(Looper looper) {
    this.handler = new zza(looper);
  }

  public static MlTaskRunner getInstance() {
    // The lock makes creation happen once, so at most one "MLHandler" thread is started no matter
    // how many threads call this first.
    synchronized (lock) {
      if (instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        instance = new MlTaskRunner(handlerThread.getLooper());
      }
      return instance;
    }
  }

  /**
   * The ResultRunnable gets the callable and the callback; the callback's task is returned as soon
   * as the runnable is handed to the executor, before the callable necessarily runs.
   */
  public static PendingResult runInBackground(Callable scriptCallable) {
    ResultCallback waitForEvaluateJsCompleteCallback = new ResultCallback();
    ResultRunnable jsRunnable = new ResultRunnable(4, scriptCallable, waitForEvaluateJsCompleteCallback);
    BackgroundExecutor.INSTANCE.execute(jsRunnable);
    return waitForEvaluateJsCompleteCallback.task;
  }
}

package app.imageloader;

import android.os.AsyncTask;

/**
 * 遅延実行して取り消し可能なタスクのラッパー
 */
public final class CancellableTask {
    public static Long defaultDelay = 0L;
    public static long startTime;
    /**
     * 実行する遅延タスク
     */
    public DelayedRunTask task;
    public Runnable callback;

    /**
     * タスクの実行をキャンセル
     */
    public final synchronized void cancelTask() {
            AsyncTask task = this.task;
            if (task != null) {
                task.cancel(true);
                this.task = null;
            }
    }

    /**
     * Starts the callback after defaultDelay milliseconds, replacing a pending run; startTime
     * records when it was started.
     */
    public final synchronized void startTask() {
        cancelTask();
        if (callback == null) {
            return;
        }
        startTime = System.currentTimeMillis();
        DelayedRunTask delayed = new DelayedRunTask(callback);
        this.task = delayed;
        delayed.execute(defaultDelay);
    }

    /** Stops a pending run while the screen is paused; the next startTask runs it anew. */
    public final synchronized void pause() {
        cancelTask();
    }
}

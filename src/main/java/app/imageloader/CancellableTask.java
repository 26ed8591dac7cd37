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


}

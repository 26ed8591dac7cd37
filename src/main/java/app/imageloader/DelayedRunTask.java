/*
 * Sleeps on a background thread for the delay given to execute, then runs the stored action on the
 * main thread; a cancelled task never runs it.
 */
package app.imageloader;

import app.inventory.bravifen.BraviFenTask;

import android.os.AsyncTask;

public final class DelayedRunTask extends AsyncTask<Long, Void, Void> {
    /**
     * 遅延実行して取り消し可能なアクションを高階関数として受け取る
     */
    public final Runnable action;

    public DelayedRunTask(BraviFenTask command) {
        this.action = command;
    }

    public DelayedRunTask(Runnable command) {
        this.action = command;
    }

    @Override
    public final Void doInBackground(Long... delays) {
        try {
            // Only the first delay is read, and an interrupt cuts the sleep short.
            Thread.sleep(delays[0].longValue());
        } catch (InterruptedException ignored) {
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void o) {
        super.onPostExecute(o);
        this.action.run();
    }

}

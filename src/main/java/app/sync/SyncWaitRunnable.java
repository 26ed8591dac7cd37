package app.sync;

import preferences.AppPreferences;

/**
 * One second of waiting before a foreground sync: while background syncs are still counted the
 * wait goes on, otherwise the foreground sync starts.
 */
public final class SyncWaitRunnable implements Runnable {
    public final int seconds;
    public final SyncFragment fragment;
    public final int kind;

    public SyncWaitRunnable(int seconds, SyncFragment fragment, int kind) {
        this.seconds = seconds;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        SyncFragment fragment = this.fragment;
        // A fragment that left its host, or already moved past waiting, needs nothing more.
        if (!fragment.isAdded() || fragment.getState() != 0) {
            return;
        }
        int backgroundSyncCount = AppPreferences.getPreferences(fragment.requireContext()).getInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0);
        if (backgroundSyncCount > 0) {
            fragment.checkForegroundWait(this.seconds + 1);
        } else {
            fragment.onCancel2();
        }
    }
}

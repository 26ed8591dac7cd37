// Bridge to androidx.preference.PreferenceGroupAdapter's private mSyncRunnable (run() forwards to the real runnable; see preferences/PreferenceHolder): name kept because the first-commit importer app/dispatch6/ConnectionState (kind 7) names it.
package prefs;

/** Rebuilds the visible preference list. */
public class PreferenceTask implements Runnable {
    public final Runnable sync;

    public PreferenceTask(Runnable sync) {
        this.sync = sync;
    }

    @Override
    public void run() {
        sync.run();
    }
}

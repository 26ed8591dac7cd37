// Bridge to androidx.preference.PreferenceGroupAdapter (its private mHandler and mSyncRunnable, read through LibraryCalls): name kept because the first-commit importer app/dispatch6/ConnectionState (kind 7, the adapter's expand-button click listener) names it.
package preferences;

import android.os.Handler;
import androidx.preference.PreferenceGroupAdapter;
import app.evaluation.LibraryCalls;
import prefs.PreferenceTask;

/** A real preference list adapter's handler and its resync task. */
public class PreferenceHolder {
    public final Handler handler;
    public final PreferenceTask syncTask;

    public PreferenceHolder(PreferenceGroupAdapter adapter) {
        this(LibraryCalls.<Handler>get(adapter, PreferenceGroupAdapter.class, "mHandler"),
                new PreferenceTask(LibraryCalls.<Runnable>get(adapter, PreferenceGroupAdapter.class, "mSyncRunnable")));
    }

    public PreferenceHolder(Handler handler, PreferenceTask syncTask) {
        this.handler = handler;
        this.syncTask = syncTask;
    }
}

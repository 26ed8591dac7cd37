// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.preference PreferenceGroupAdapter's handler and sync runnable, private in the library).
package preferences;

import android.os.Handler;

import prefs.PreferenceTask;

/** A preference list adapter's handler and its resync task. */
public class PreferenceHolder {
    public final Handler handler;
    public final PreferenceTask syncTask;

    public PreferenceHolder(Handler handler, PreferenceTask syncTask) {
        this.handler = handler;
        this.syncTask = syncTask;
    }
}

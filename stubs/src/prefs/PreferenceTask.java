// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (androidx.preference PreferenceGroupAdapter's sync runnable, private in the library).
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

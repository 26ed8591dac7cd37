// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (an unidentified library callback). Only members used.
package app.tasks;

/** Told when the callback is detached from its task. */
public interface TaskCallback {
    void onDetached();
}

// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread (profileinstaller's Runnable::run executor). */
public final class TaskRunner implements Executor {
    public final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

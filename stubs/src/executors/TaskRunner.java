// Bridge to profileinstaller's Runnable::run executor (ProfileInstallerInitializer runs the write on the calling thread): name kept because the first-commit importer app/sync2/StartupTask names it.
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

// Bridge to com.bumptech.glide.load.engine.executor.GlideExecutor (final, so wrapped; execute forwards to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (the job pool's create()) names it.
package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import java.util.concurrent.Executor;

/** A real Glide executor of load jobs. */
public class TaskExecutor implements Executor {
    public final GlideExecutor executor;

    public TaskExecutor(GlideExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}

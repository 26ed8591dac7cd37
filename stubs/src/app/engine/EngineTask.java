// Bridge to com.bumptech.glide.load.engine.EngineJob (package-private constructor, built through LibraryCalls from the real executors, listeners and pool): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (create(), the job pool's factory) names it.
package app.engine;

import androidx.core.util.Pools;
import app.evaluation.LibraryCalls;
import app.executor.TaskExecutor;

/** One real load job (EngineJob) with its executors, listeners and pool. */
public class EngineTask {
    public final TaskExecutor diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor;
    public final TaskListener jobListener;
    public final ResourceReleaseListener resourceListener;
    public final Pools.Pool pool;
    public final Object job;

    public EngineTask(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor, TaskListener jobListener, ResourceReleaseListener resourceListener, Pools.Pool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
        this.job = LibraryCalls.construct("com.bumptech.glide.load.engine.EngineJob", diskCacheExecutor.executor, sourceExecutor.executor,
                sourceUnlimitedExecutor.executor, animationExecutor.executor, jobListener.listener, resourceListener.listener, pool);
    }
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Glide Engine.EngineJobFactory internals, package-private in Glide). Only members used.
package app.engine;

import app.executor.TaskExecutor;
import app.pool.ObjectPool;

/** One load job (EngineJob) with its executors, listeners and pool. */
public class EngineTask {
    public final TaskExecutor diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor;
    public final TaskListener jobListener;
    public final ResourceReleaseListener resourceListener;
    public final ObjectPool pool;

    public EngineTask(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor, TaskListener jobListener, ResourceReleaseListener resourceListener, ObjectPool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}

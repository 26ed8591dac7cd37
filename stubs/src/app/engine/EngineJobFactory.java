// Bridge to com.bumptech.glide.load.engine.Engine$EngineJobFactory (package-private; its fields are read through LibraryCalls and wrapped in the bridges beside this one): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (create(), the job pool's FactoryPools.Factory) names it.
package app.engine;

import app.evaluation.LibraryCalls;
import app.executor.TaskExecutor;

/** The executors, listeners and pool of a real EngineJobFactory. */
public class EngineJobFactory {
    public final Object factory;
    public Object firstExecutor, secondExecutor, thirdExecutor, fourthExecutor;
    public Object jobListener, resourceListener, pool;

    public EngineJobFactory(Object factory) {
        this.factory = factory;
        final Class<?> owner = factory.getClass();
        this.firstExecutor = new TaskExecutor(LibraryCalls.get(factory, owner, "diskCacheExecutor"));
        this.secondExecutor = new TaskExecutor(LibraryCalls.get(factory, owner, "sourceExecutor"));
        this.thirdExecutor = new TaskExecutor(LibraryCalls.get(factory, owner, "sourceUnlimitedExecutor"));
        this.fourthExecutor = new TaskExecutor(LibraryCalls.get(factory, owner, "animationExecutor"));
        this.jobListener = new TaskListener(LibraryCalls.get(factory, owner, "engineJobListener"));
        this.resourceListener = new ResourceReleaseListener(LibraryCalls.get(factory, owner, "resourceListener"));
        this.pool = LibraryCalls.get(factory, owner, "pool");
    }
}

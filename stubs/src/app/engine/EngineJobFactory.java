// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Glide Engine.EngineJobFactory internals, package-private in Glide). Only members used.
package app.engine;

/** The executors, listeners and pool a new load job gets. */
public class EngineJobFactory {
    public Object firstExecutor, secondExecutor, thirdExecutor, fourthExecutor;
    public Object jobListener, resourceListener, pool;
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Glide Engine.EngineJobFactory internals, package-private in Glide). Only members used. (FactoryPools.Factory as the job pool calls it)
package app.factory;

/** Makes a new pooled object. */
public interface ServiceBinder {
    Object create();
}

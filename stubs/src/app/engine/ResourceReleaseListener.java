// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Glide Engine.EngineJobFactory internals, package-private in Glide). Only members used.
package app.engine;

/** Told when a resource is released (EngineResource.ResourceListener). */
public interface ResourceReleaseListener {
}

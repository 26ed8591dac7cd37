// Bridge to com.bumptech.glide.load.engine.EngineResource$ResourceListener (package-private interface, so a real listener is wrapped): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (the job pool's create()) names it.
package app.engine;

/** Holds the real EngineResource.ResourceListener told when a resource is released. */
public class ResourceReleaseListener {
    public final Object listener;

    public ResourceReleaseListener(Object listener) {
        this.listener = listener;
    }
}

// Bridge to com.bumptech.glide.load.engine.EngineJobListener (package-private interface, so a real listener is wrapped): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (the job pool's create()) names it.
package app.engine;

/** Holds the real EngineJobListener a new load job reports to. */
public class TaskListener {
    public final Object listener;

    public TaskListener(Object listener) {
        this.listener = listener;
    }
}

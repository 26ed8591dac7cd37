// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Compose material3 anchored-draggable internals; the copies in app/dorrilia stay out of the build; Compose material3 1.3.1 is in the build, but its AnchoredDraggableState is Kotlin-internal there, so it stays).
package app.dorrilia;

/** The drag handler built over a dialog binding (kind 29). */
public class InputHandler {
    public final Object binding;

    public InputHandler(Object binding) {
        this.binding = binding;
    }
}

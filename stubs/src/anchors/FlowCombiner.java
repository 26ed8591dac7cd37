// Stand-in for a Compose material3 internal (the anchored-drag block of AnchoredDraggableState,
// whose copy in app/dorrilia stays out of the build; Compose material3 1.3.1 is in the build, but its AnchoredDraggableState is Kotlin-internal there, so it stays) that the R8-merged app/dispatch6/ConnectionState
// (runUserInput) builds. Only members used.
package anchors;

/** The drag block run under the drag mutex: it drives the gesture scope. */
public class FlowCombiner {
    public final Object state;
    public final Object scope;
    public final Object anchors;

    public FlowCombiner(Object state, Object scope, Object anchors) {
        this.state = state;
        this.scope = scope;
        this.anchors = anchors;
    }
}

// Stand-in for a Compose internal (the mutator mutex of AnchoredDraggableState; Compose material3 1.3.1 is in the build, but its AnchoredDraggableState is Kotlin-internal there, so it stays) that the R8-merged
// app/dispatch6/ConnectionState (runUserInput) calls. Only members used.
package anchors;

import kotlin.coroutines.Continuation;

/** Runs a drag block with a priority, cancelling a lower-priority one; suspends like Compose's mutex. */
public interface DragMutex {
    Object collect(Object priority, Object block, Continuation<? super kotlin.Unit> continuation);
}

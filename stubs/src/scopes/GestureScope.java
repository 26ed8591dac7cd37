// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Compose material3 AnchoredDragScope of the anchored-draggable copy; Compose material3 1.3.1 is in the build, but its AnchoredDraggableState is Kotlin-internal there, so it stays).
package scopes;

/** The scope a drag runs in. */
public interface GestureScope {
    void dragTo(float newOffset, float lastKnownVelocity);
}

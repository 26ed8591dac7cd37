// stand-in for an unserved Google library internal (Firebase / CameraX, not on Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.media;

/** A resource released once the task using it completes. */
public interface Resource {
    void close();
}

// stand-in for an unidentified Google library internal (a resource closed when a task ends) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.media;

/** A resource released once the task using it completes. */
public interface Resource {
    void close();
}

// stand-in for an unserved Google library internal (Firebase / CameraX, not on Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.messaging;

import java.util.concurrent.CompletableFuture;

/** Holds the callback a finished task completes. */
public class TaskHolder {
    public final CompletableFuture<Object> callback = new CompletableFuture<>();
}

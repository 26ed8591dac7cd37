// stand-in for an unidentified Google library internal (a held callback completed when a task ends) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.messaging;

import java.util.concurrent.CompletableFuture;

/** Holds the callback a finished task completes. */
public class TaskHolder {
    public final CompletableFuture<Object> callback = new CompletableFuture<>();
}

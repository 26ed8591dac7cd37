// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package futures;

import java.util.concurrent.Future;

/** A pending load that h_2 kind 22 cancels while its controller is still loading. */
public interface PendingFuture extends Future<Object> {
}

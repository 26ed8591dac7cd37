// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Guava Preconditions.checkNotNull as gRPC's OkHttp frame logger and SynchronizationContext call it). Only members used.
package checks;

import com.google.common.base.Preconditions;

/** Argument checks. */
public final class MainExecutors {
    private MainExecutors() {
    }

    public static <T> T check(T value, String name) {
        return Preconditions.checkNotNull(value, name);
    }
}

// Bridge to com.google.common.base.Preconditions.checkNotNull: name kept because the first-commit importers app/dispatch6/ConnectionState, app/transport/ChannelWrapper and app/transport/SubchannelListener name it.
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

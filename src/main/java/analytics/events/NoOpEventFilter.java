/*
 * Ignores every name set given to it; its messageSink receives EventDispatchListener's
 * non-zero-kind messages.
 */
package analytics.events;

import java.util.HashSet;

public final class NoOpEventFilter implements EventFilter {
    public x6.b_2 messageSink;

    @Override
    public final void filter(HashSet eventNamesToMap) {
    }
}

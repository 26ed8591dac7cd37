/*
 * Contract for objects that take a set of event names to process.
 */
package analytics.events;

import java.util.HashSet;

public interface EventFilter {
    void filter(HashSet hashSet);
}

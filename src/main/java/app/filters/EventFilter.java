package app.filters;

/**
 * Predicate over one event source: true when the value matches the filter (app/callback/LoadReceivingDetailsCoroutine
 * matches a session against an event name).
 */
public interface EventFilter {
    boolean test(Object value);
}

package app.dispatch2;

/**
 * Container a component factory resolves its dependencies from while it builds its component.
 */
public interface RegistrationHandler {
    <T> T get(Class<T> type);

    /** A provider that resolves type from this container when asked (app/inventory/beacon/DeleteAction's factory hands one on). */
    default <T> app.inject.DependencyProvider<T> provider(Class<T> type) {
        return () -> get(type);
    }
}

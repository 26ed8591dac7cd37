package app.dispatch2;

/**
 * Container a component factory resolves its dependencies from while it builds its component.
 */
public interface RegistrationHandler {
    <T> T get(Class<T> type);
}

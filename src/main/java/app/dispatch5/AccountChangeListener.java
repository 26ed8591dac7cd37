package app.dispatch5;

/**
 * Told when a sign-in returned another account than the one of the current session.
 */
public interface AccountChangeListener {
    void onAccountChanged();
}

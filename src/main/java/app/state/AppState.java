package app.state;

/**
 * Process-wide state of the app; loggedOut is set when the user leaves the login (cancelling the
 * login progress dialog clears the session, see app/dialog/LoginDialog).
 */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    public volatile boolean loggedOut;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }
}

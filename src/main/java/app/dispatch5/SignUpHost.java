package app.dispatch5;

/**
 * The screen that hosts the sign-up form; the sign-up result is handed back to it.
 */
public interface SignUpHost {
}

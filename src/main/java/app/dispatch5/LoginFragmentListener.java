package app.dispatch5;

/**
 * The screen that hosts the login form; it starts the sign-up screen for the form.
 */
public interface LoginFragmentListener {
}

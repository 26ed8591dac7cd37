package app.dispatch5;

/**
 * The screen that signs the user in again in the background (the sync screen); LoginFragment
 * reports to it when the signed-in user's authority has changed.
 */
public interface MfaListener {
}

package app.streams;

/**
 * Told to drop its state when the settings it was built from are replaced; the new settings are
 * handed over (app/callback/LoadReceivingDetailsCoroutine implements it).
 */
public interface CancelListener {
    void reset(Object settings);
}

package app.streams;

/**
 * Receives each value a source resolves to, in order (a consumer; app/callback/LoadReceivingDetailsCoroutine
 * takes each fetched configuration snapshot through it).
 */
public interface ResolvedListener {
    void accept(Object value);
}

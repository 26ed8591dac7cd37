/*
 * Holds a single process-wide AtomicBoolean that starts false until a caller sets it.
 */
package app.timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ZoneInitState {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}

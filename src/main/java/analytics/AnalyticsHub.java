/*
 * Gathers logging entry points: every static field is one shared TaggedHandler, logException sends
 * a throwable to Timber at error level, and logError hands its arguments to
 * TaggedHandler.logError.
 */
package analytics;

import app.dispatch5.TaggedHandler;

import timber.log.Timber;

public final class AnalyticsHub {
    public static final TaggedHandler instance = new TaggedHandler(6);
    public static final TaggedHandler INSTANCE = instance;
    public static final TaggedHandler logger = instance;
    public static final TaggedHandler handler = instance;
    public static final TaggedHandler tagged = instance;
    public static final TaggedHandler tree = instance;

    private AnalyticsHub() {
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(Object... args) {
        TaggedHandler.logError(args);
    }
}

// Stand-in for Play services measurement's internal log (served, but it runs only behind Firebase Analytics, which stays a stand-in (see the README)) that the
// R8-merged default branch of app/sync2/ConditionalCommandRunnable writes to; only the members used.
package app.font;

import android.util.Log;

/** The measurement log with an info and a warning channel. */
public class EventLog {
    /** One log level. */
    public static class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object value) {
            Log.println(priority, "FA", message + " " + value);
        }

        public void logWithDetails(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }
    }

    public final Channel infoChannel = new Channel(Log.INFO);
    public final Channel warnChannel = new Channel(Log.WARN);
}

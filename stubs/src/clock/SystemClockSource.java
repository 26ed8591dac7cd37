// stand-in for Google datatransport's clocks (not served by Maven Central) that app/binding/ProviderFactory hands out
// (cases 8 and 9, the R8-merged TimeModule factories): kind 1 = wall-time clock, kind 0 = uptime clock
package clock;

import android.os.SystemClock;

public final class SystemClockSource {
    public final int kind;

    public SystemClockSource(int kind) {
        this.kind = kind;
    }

    /** Milliseconds: since the epoch for the wall-time clock, since boot for the uptime clock. */
    public long getTime() {
        return kind == 1 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}

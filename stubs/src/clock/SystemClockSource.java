// Bridge to com.google.android.datatransport.runtime.time.WallTimeClock / UptimeClock (the real Clocks TimeModule hands out): name kept because the first-commit importer app/binding/ProviderFactory (cases 8 and 9 of the R8-merged TimeModule factories) names it.
package clock;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/** kind 1 = the real wall-time clock, kind 0 = the real uptime clock. */
public final class SystemClockSource implements Clock {
    public final int kind;
    public final Clock clock;

    public SystemClockSource(int kind) {
        this.kind = kind;
        this.clock = kind == 1 ? new WallTimeClock() : new UptimeClock();
    }

    @Override
    public long getTime() {
        return clock.getTime();
    }
}

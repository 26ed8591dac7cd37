/*
 * Routes a dispatched event to a message sink, with kind choosing the behaviour. Kind 0 forwards
 * only names in an AllowListEventFilter's allow-list, as message 2 with the name under "events".
 * Any other kind forwards events that have an origin and whose name is not in
 * PagingStateHolder.crashlyticsBreadcrumbNoOp, as message 3 carrying the name, timestamp and
 * extras.
 */
package analytics.events;

import android.os.Bundle;

import m6.n_2;

import app.font.v0_2;
import app.font.y0_2;

public final class EventDispatchListener implements y0_2 {
    public final int kind;
    public final EventFilter filter;

    public EventDispatchListener(EventFilter filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public final void a(String origin, String name, Bundle extras, long timestamp) {
        EventFilter eventFilter = this.filter;
        // The filter's runtime type has to match kind: an AllowListEventFilter for 0 and a
        // NoOpEventFilter otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                AllowListEventFilter allowListEventFilter = (AllowListEventFilter) eventFilter;
                if (allowListEventFilter.allowedEvents.contains(name)) {
                    Bundle arguments = new Bundle();
                    n_2 reservedNames = PagingStateHolder.crashlyticsBreadcrumbNoOp;
                    // The set lookup uses the incoming name; v0_2.c is then called with its two
                    // extra arguments in the reverse order from AllowListEventFilter.filter before
                    // the name is sent.
                    String mapped = v0_2.c(name, v0_2.g, v0_2.e);
                    if (mapped != null) {
                        name = mapped;
                    }
                    arguments.putString("events", name);
                    allowListEventFilter.messageSink.onMessageTriggered(2, arguments);
                    return;
                }
                return;
            default:
                if (origin != null && !PagingStateHolder.crashlyticsBreadcrumbNoOp.contains(name)) {
                    Bundle arguments2 = new Bundle();
                    arguments2.putString("name", name);
                    arguments2.putLong("timestampInMillis", timestamp);
                    arguments2.putBundle("params", extras);
                    x6.b_2 messageSink = ((NoOpEventFilter) eventFilter).messageSink;
                    messageSink.onMessageTriggered(3, arguments2);
                    return;
                }
                return;
        }
    }
}

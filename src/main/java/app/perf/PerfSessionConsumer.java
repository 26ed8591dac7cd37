/*
 * Callback that accepts one Firebase Performance PerfSession per call.
 */
package app.perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionConsumer {
    void accept(PerfSession session);
}

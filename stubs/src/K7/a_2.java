// stand-in for ML Kit common's Cleaner (com.google.mlkit:common, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the R8 name that
// app/mlkit/helpers/MlKitHelper's factory (kind of Cleaner.create) builds: the queue its phantom references are
// enqueued on and the set that keeps them reachable until cleaned
package K7;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Runs a cleanup action once the object it was registered for is unreachable. */
public final class a_2 {
    /** Queue the tracked references are enqueued on. */
    public final ReferenceQueue a = new ReferenceQueue();
    /** References not yet cleaned. */
    public final Set b = Collections.newSetFromMap(new ConcurrentHashMap());
}

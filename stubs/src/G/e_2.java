// stand-in for an R8-merged runnable of ML Kit common (com.google.mlkit:common, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that
// app/mlkit/helpers/MlKitHelper starts as the "MlKitCleaner" thread (kind 3): it cleans each tracked reference as the
// reference queue hands it over, until none is left
package G;

import K7.m_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Runnables picked by kind. */
public final class e_2 implements Runnable {
    public final int kind;
    private final Object first;
    private final Object second;

    public e_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // kind 3: first is the reference queue, second the set of references not yet cleaned
        ReferenceQueue queue = (ReferenceQueue) first;
        Set tracked = (Set) second;
        while (!tracked.isEmpty()) {
            try {
                ((m_2) queue.remove()).clean();
            } catch (InterruptedException ignored) {
                // keep draining while references remain
            }
        }
    }
}

// stand-in for ML Kit common's Cleaner.PhantomCleanableRef (com.google.mlkit:common, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under
// the R8 name that app/mlkit/helpers/MlKitHelper registers and G/e_2 (kind 3) cleans
package K7;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A tracked reference: cleaning it removes it from the tracked set and runs its action once. */
public final class m_2 extends PhantomReference {
    private final Set tracked;
    private final Runnable action;

    public m_2(Object referent, ReferenceQueue queue, Set tracked, Runnable action) {
        super(referent, queue);
        this.tracked = tracked;
        this.action = action;
    }

    /** Runs the action unless this reference was cleaned already. */
    public void clean() {
        if (tracked.remove(this)) {
            clear();
            action.run();
        }
    }
}

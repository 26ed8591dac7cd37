// stand-in for an R8-merged runnable of ML Kit common (com.google.mlkit:common, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) that
// app/mlkit/helpers/MlKitHelper registers as the cleanup of the Cleaner itself (kind 0: nothing to release)
package K7;

/** Cleanup actions picked by kind. */
public final class l_2 implements Runnable {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 0: the Cleaner holds no resource of its own
    }
}

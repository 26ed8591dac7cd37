// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (ML Kit barcode's model-type check, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)). Only members used.
package app.mlkit;

/** Which barcode model the scanner uses. */
public final class BarcodeModelConfig {
    private BarcodeModelConfig() {
    }

    /** The bundled (thick) model is not part of this build; the thin one is reported. */
    public static boolean usesThickModel() {
        return false;
    }
}

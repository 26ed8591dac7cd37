// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (ML Kit barcode's model-type check, not served by Maven Central). Only members used.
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

// Bridge to androidx.compose.ui.graphics.vector.FastFloatParserKt's private tables PowersOfTen and Mantissa64 (read through LibraryCalls; Mantissa64 is indexed by exponent + 325, FloatSmallestExponent = -325): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (Compose's fast float parser, R8-merged) names it.
package app.vector;

import app.evaluation.LibraryCalls;

/** The real float parsing tables of Compose's path parser. */
public final class FloatTables {
    private static final String PARSER = "androidx.compose.ui.graphics.vector.FastFloatParserKt";

    private FloatTables() {
    }

    public static final float[] POWERS_OF_TEN = LibraryCalls.getStatic(PARSER, "PowersOfTen");
    public static final long[] POWER_MANTISSAS = LibraryCalls.getStatic(PARSER, "Mantissa64");
}

// Bridge to androidx.core.text.TextDirectionHeuristicsCompat$TextDirectionAlgorithm (private interface, so a real algorithm such as FirstStrong.INSTANCE is held as Object and its checkRtl called through LibraryCalls): name kept because the first-commit importer app/state/CallbackAdapter (kind 10, TextDirectionHeuristicInternal) names it.
package bidi;

import app.evaluation.LibraryCalls;

/** Reads a text's direction with a real algorithm: 0 right-to-left, 1 left-to-right, anything else unknown. */
public class DirectionAlgorithm {
    public final Object algorithm;

    public DirectionAlgorithm(Object algorithm) {
        this.algorithm = algorithm;
    }

    /** The real checkRtl over text from start to its end. */
    public int check(int start, CharSequence text) {
        return LibraryCalls.<Integer>callOwn(algorithm, "checkRtl", text, start, text.length() - start);
    }
}

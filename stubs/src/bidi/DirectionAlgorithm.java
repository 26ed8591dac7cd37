// stand-in for androidx.core TextDirectionHeuristicsCompat's private TextDirectionAlgorithm, which the R8-merged app/state/CallbackAdapter (kind 10, TextDirectionHeuristicInternal) calls; only the called member
package bidi;

/** Reads a text's direction: 0 right-to-left, 1 left-to-right, anything else unknown. */
public interface DirectionAlgorithm {
    int check(int start, CharSequence text);
}

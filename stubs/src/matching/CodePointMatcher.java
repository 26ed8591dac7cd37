// Interface that the first-commit app/state/TrieMatcher implements (ICU UnicodeSet's filters, R8-merged); ICU's own UnicodeSet.Filter is private, so it cannot be extended: the name is kept because TrieMatcher names it. It holds no logic.
package matching;

/** Tells whether a code point belongs to a set. */
public interface CodePointMatcher {
    boolean matches(int codePoint);
}

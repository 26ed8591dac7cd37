// stand-in for an unidentified library internal that app/state/TrieMatcher (R8-merged ICU UnicodeSet filters: script extensions, general-category mask) implements; ICU's own UnicodeSet.Filter is package-private; only the implemented member
package matching;

/** Tells whether a code point belongs to a set. */
public interface CodePointMatcher {
    boolean matches(int codePoint);
}

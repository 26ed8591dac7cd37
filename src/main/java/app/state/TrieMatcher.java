/*
 * Tests code points against a stored mask using ICU character properties. Kind 5 treats mask as a
 * bit set of general-category types; any other kind treats mask as one script code and compares it
 * with the character's script or script-extension list. As a value source it returns mask from the
 * two-argument getValue and 0 from the three-argument one.
 */
package app.state;

import android.content.Context;

import com.ibm.icu.lang.UScript;

import com.ibm.icu.impl.UCharacterProperty;

import matching.CodePointMatcher;

import modules.ValueSource;

public final class TrieMatcher implements ValueSource, CodePointMatcher {

    public final int kind;
    public int mask;

    public TrieMatcher(int m, int type) {
        kind = type;
        mask = m;
    }

    public TrieMatcher(int type) {
        kind = type;
    }

    @Override
    public boolean matches(int c) {
        boolean altMatch = false;

        switch (kind) {
            case 5:
                final int charType = UCharacterProperty.INSTANCE.getType(c);
                // For example, mask 0b110 matches only characters whose type is 1 or 2.
                altMatch = (1 << charType & mask) != 0;
                break;
            default:
                int cWord = mask;
                int scriptNone = UScript.COMMON;
                final UCharacterProperty codePoints = UCharacterProperty.INSTANCE;
                final int treeAddress = codePoints.getAdditional(c, 0);
                final int result = (0xC000FF & treeAddress);

                // At 0x400000 and above, the low byte indexes the script-extensions table instead
                // of being the script itself; at 0xC00000 and above, the index is first replaced
                // by the next table entry.
                if (result >= 4194304) {
                    final char[] map = codePoints.m_scriptExtensions_;
                    int index = treeAddress & 0xFF;
                    char ch3;

                    if (result >= 12582912) {
                        index = map[(index + 1)];
                    }

                    // Masks above 0x7FFF never match. The scan stops at the first entry not below
                    // mask: the list's last entry carries bit 0x8000, which stops the loop, and
                    // the comparison strips that bit.
                    if (cWord <= 32767) { // 0x7FFF
                        // advances through the table until cWord <= the current entry.
                        do {
                            ch3 = map[index];
                            if (cWord <= ch3) break;
                            index++;
                        } while(true);

                        if (cWord == (ch3 & 0x7FFF)) {
                            altMatch = true;
                        }
                    }
                } else {
                    // Without extensions, result is the script code itself, so plain equality
                    // decides.
                    if (cWord == result) {
                        altMatch = true;
                    }
                }
                break;
        }
        return altMatch;
    }

    @Override
    public int getValue(Context context, String text) {
        return mask;
    }

    /**
     * This variant ignores mask and always returns 0.
     */
    @Override
    public int getValue(Context context, String text, boolean isReverse) {
        return 0;
    }
}

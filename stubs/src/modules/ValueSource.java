// stand-in for an unidentified library internal that app/state/TrieMatcher (its R8-merged scanner-filter kind, whose mask Sp1Service reads) implements; only the implemented members
package modules;

import android.content.Context;

/** A value looked up for a text, plainly or in reverse. */
public interface ValueSource {
    int getValue(Context context, String text);

    int getValue(Context context, String text, boolean isReverse);
}

package app.res;

import app.evaluation.LibraryCalls;

/**
 * ZXing's Data Matrix HighLevelEncoder helpers that the encoders call (package-private in ZXing core,
 * which is in the build), for the EDIFACT encoder branch of app/inventory/beacon/DeleteAction:
 * reached through app.evaluation.LibraryCalls on the real class.
 */
public final class Dimens {
    private static final String HIGH_LEVEL_ENCODER = "com.google.zxing.datamatrix.encoder.HighLevelEncoder";

    private Dimens() {
    }

    /** Throws IllegalArgumentException naming a character the current encodation can't take. */
    public static void illegalCharacter(char c) {
        LibraryCalls.callStatic(HIGH_LEVEL_ENCODER, "illegalCharacter", c);
    }

    /** The encodation mode (0 ASCII .. 5 Base256) that suits msg from startpos on, given the current mode. */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        Integer mode = LibraryCalls.callStatic(HIGH_LEVEL_ENCODER, "lookAheadTest", msg, startpos, currentMode);
        return mode;
    }
}

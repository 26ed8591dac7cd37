/*
 * Validates one multi-line symbology setting, whose rules depend on its symbologyType.
 * requireNonNull only checks that the object and its reference fields are present. checkValidity
 * checks the character fields and the length limits, and throws IllegalArgumentException at the
 * first rule broken. checkValidity calls length() on the three strings, so requireNonNull must
 * pass before it runs.
 */
package com.mellerix.bhtsdk.barcode;

import java.util.Objects;

/**
 * multi line symbology settings.
 */
public class MultiLineSymbology {
    /**
     * These readable forms of the allowed characters go to Utils.checkValidStringFormat next to
     * the matching patterns used in checkValidity.
     */
    private static final String SPECIFIED_CHARACTER_EXPECTED_FRIENDLY = "0 to 9 or ?";
    private static final String START_STOP_CHARACTER_EXPECTED_FRIENDLY = "[A to D or ?] and [A to D or ?]";

    public MultiLineSymbology() {
    }

    public static void requireNonNull(MultiLineSymbology symbology) {
        Objects.requireNonNull(symbology, "symbology must not be null.");
        Objects.requireNonNull(symbology.symbologyType, "symbology.symbologyType must not be null.");
        Objects.requireNonNull(symbology.firstCharacter, "symbology.firstCharacter must not be null.");
        Objects.requireNonNull(symbology.secondCharacter, "symbology.secondCharacter must not be null.");
        Objects.requireNonNull(symbology.startStopCharacter, "symbology.startStopCharacter must not be null.");
    }

    public void checkValidity() {
        // NONE marks an unused slot, so none of its fields are checked, including values that
        // would otherwise be rejected.
        if (symbologyType == MultiLineSymbologyType.NONE) {
            return;
        }

        // Standard 2 of 5 and Codabar skip the specified-character checks. For other types, an
        // empty string means no character is set and is not checked; a set value is checked
        // against a digit-or-'?' pattern.
        if (symbologyType != MultiLineSymbologyType.STANDARD2OF5 && symbologyType != MultiLineSymbologyType.CODABAR) {
            if (firstCharacter.length() > 0) {
                Utils.checkValidStringFormat(firstCharacter, "[0-9\\?]", "firstCharacter", SPECIFIED_CHARACTER_EXPECTED_FRIENDLY);
            }
            if (secondCharacter.length() > 0) {
                Utils.checkValidStringFormat(secondCharacter, "[0-9\\?]", "secondCharacter", SPECIFIED_CHARACTER_EXPECTED_FRIENDLY);
            }
        }
        // The start/stop pattern is two characters, each A to D or '?', for example "A?". It is
        // checked only for Codabar and only when non-empty.
        if (symbologyType == MultiLineSymbologyType.CODABAR && startStopCharacter.length() > 0) {
            Utils.checkValidStringFormat(startStopCharacter, "[A-D\\?][A-D\\?]", "startStopCharacter", START_STOP_CHARACTER_EXPECTED_FRIENDLY);
        }
        // EAN13/UPC-A, EAN8 and UPC-E return here, so lengthMin and lengthMax are never checked
        // for them.
        if (symbologyType == MultiLineSymbologyType.EAN13UPCA ||
                symbologyType == MultiLineSymbologyType.EAN8 ||
                symbologyType == MultiLineSymbologyType.UPCE) {
            return;
        }

        // actualLengthMin keeps lengthMin unless lengthMin is 0, which the switch below replaces
        // with the type's default.
        int actualLengthMin = lengthMin;
        // A positive lengthMin below the type's lower bound is rejected: ITF needs at least 2 and
        // Codabar at least 3, for example Codabar with lengthMin 2 throws. There is no upper check
        // here, but a lengthMin above 99 still fails the comparison with lengthMax at the end.
        if (lengthMin > 0) {
            if (symbologyType == MultiLineSymbologyType.INTERLEAVED2OF5 &&
                    lengthMin < 2) {
                throw new IllegalArgumentException("lengthMin(" + lengthMin + ") must be " +
                        2 + " to " + 99 + " or 0.");
            } else if (symbologyType == MultiLineSymbologyType.CODABAR &&
                    lengthMin < 3) {
                throw new IllegalArgumentException("lengthMin(" + lengthMin + ") must be " +
                        3 + " to " + 99 + " or 0.");
            }
        } else if (lengthMin < 0) {
            throw new IllegalArgumentException("lengthMin(" + lengthMin + ") must be [1/ 2(ITF)/ 3(Codabar)] to " +
                    99 + " or 0.");
        }

        // These two steps give lengthMax its lower bound: 2 for ITF, 3 for Codabar, otherwise 1.
        // lengthMax is checked against that bound and 99.
        int minimumLengthMinLowerLimit = (symbologyType == MultiLineSymbologyType.INTERLEAVED2OF5) ? 2 : 1;
        int minimumLengthMinLowerLimit2 = (symbologyType == MultiLineSymbologyType.CODABAR) ? 3 : minimumLengthMinLowerLimit;

        Utils.checkValidRange(lengthMax, minimumLengthMinLowerLimit2, 99, "lengthMax");
        // Worked case: Codabar with lengthMin 0 and lengthMax 3 passes the range check, because 3
        // meets the Codabar bound. lengthMin 0 then becomes 4, and 4 > 3 throws below.
        if (lengthMin == 0) {
            switch (symbologyType) {
                case INTERLEAVED2OF5:
                case CODABAR:
                    actualLengthMin = 4;
                    break;

                case STANDARD2OF5:
                    actualLengthMin = 3;
                    break;

                default:
                    actualLengthMin = 1;
                    break;
            }
        }
        // The comparison uses the effective minimum, so a default of 0 is judged by the length it
        // stands for.
        if (actualLengthMin > lengthMax) {
            throw new IllegalArgumentException("lengthMin must be less than or equal to lengthMax.");
        }
    }

    /**
     * Multi-Line Symbology (default:NONE)
     */
    public enum MultiLineSymbologyType {
        /**
         * Disables the multi-line symbology.
         */
        NONE(0),

        /**
         * EAN13/UPC-A.
         */
        EAN13UPCA(1),

        /**
         * EAN8.
         */
        EAN8(2),

        /**
         * UPC-E.
         */
        UPCE(3),

        /**
         * Interleaved 2 of 5.
         */
        INTERLEAVED2OF5(4),

        /**
         * Standard 2 of 5.
         */
        STANDARD2OF5(5),

        /**
         * Codabar.
         */
        CODABAR(6),

        /**
         * Code39.
         */
        CODE39(7),

        /**
         * Code93.
         */
        CODE93(8),

        /**
         * Code128.
         */
        CODE128(9),
        ;

        private final int id;

        MultiLineSymbologyType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Multi-Line Symbology (default:NONE)
     */
    public MultiLineSymbologyType symbologyType = MultiLineSymbologyType.NONE;

    /**
     *  First specified character for the 2D optional symbology (default:none).
     */
    public String firstCharacter = "";

    /**
     *  Second specified character for the 2D optional symbology (default:none).
     */
    public String secondCharacter = "";

    /**
     *  Start/stop character for the 2D optional symbology (default:none).
     *  Only for Codabar.
     */
    public String startStopCharacter = "";

    /**
     *  Minimum data length for the 2D optional symbology
     *  (0 means 4 for ITF and Codabar, 3 for Standard 2 of 5, otherwise 1)
     */
    public int lengthMin = 0;

    /**
     *  Maximum data length for the 2D optional symbology (default:99)
     */
    public int lengthMax = 99;

    /**
     *  Verify Check Digit for the 2D optional symbology (default:false)
     */
    public boolean verifyCheckDigit = false;
}

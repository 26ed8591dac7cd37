/*
 * Holds per-symbology options for editing decoded data, as public mutable fields with preset
 * defaults, plus the two SQRC key-decode choices. Each 1D symbology class inherits
 * reportCheckDigit from Symbology1dBase and adds its own flags. requireNonNull lets callers
 * validate an object that was built or edited field by field, walking every nested settings
 * object.
 */
package com.mellerix.bhtsdk.barcode;

import java.util.Objects;

public class DataEditingSettings {
    /**
     * Shared by every 1D class, so check digits are reported by default for all of them unless a
     * caller turns this off.
     */
    public abstract static class Symbology1dBase {
        public boolean reportCheckDigit = true;
    }

    public static class Ean13 extends Symbology1dBase {
    }

    public static class UpcA extends Symbology1dBase {
        public boolean addLeadingZero = true;
    }

    public static class Ean8 extends Symbology1dBase {
        public boolean convertToEan13 = false;
    }

    /**
     * Defaults differ from UpcA: the leading zero is off here but on in UpcA.
     */
    public static class UpcE extends Symbology1dBase {
        public boolean addLeadingZero = false;
        public boolean convertToUpcA = false;
        public boolean reportNumberSystemCharacterOfConvertedUpcA = true;
    }

    public static class Code39 extends Symbology1dBase {
        public boolean reportStartStopCharacter = false;
    }

    /**
     * Unlike Code39, start and stop characters are reported by default.
     */
    public static class Codabar extends Symbology1dBase {
        public boolean reportStartStopCharacter = true;
        public boolean convertToUpperCase = false;
    }

    public static class Interleaved2of5 extends Symbology1dBase {
    }

    public static class Standard2of5 extends Symbology1dBase {
    }

    public static class Sqrc {
        public IncorrectKeyDecode incorrectKeyDecode = IncorrectKeyDecode.NONE;
        public CorrectKeyDecode correctKeyDecode = CorrectKeyDecode.PUBLIC_AND_PRIVATE_DATA;

        /**
         * Checks the object first, so a null sqrc fails with its own message before its fields are
         * read.
         */
        public static void requireNonNull(Sqrc sqrc) {
            Objects.requireNonNull(sqrc, "sqrc must not be null.");
            Objects.requireNonNull(sqrc.correctKeyDecode, "sqrc.correctKeyDecode must not be null.");
            Objects.requireNonNull(sqrc.incorrectKeyDecode, "sqrc.incorrectKeyDecode must not be null.");
        }
    }

    /**
     * getId() gives the numeric id (NONE 0, ONLY_PUBLIC_DATA 1) for code that needs a number
     * rather than the enum.
     */
    public enum IncorrectKeyDecode {
        NONE(0),
        ONLY_PUBLIC_DATA(1);
        private final int id;

        IncorrectKeyDecode(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum CorrectKeyDecode {
        PUBLIC_AND_PRIVATE_DATA(0),
        ONLY_PRIVATE_DATA(1);
        private final int id;

        CorrectKeyDecode(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public Ean13 ean13 = new Ean13();
    public UpcA upcA = new UpcA();
    public Ean8 ean8 = new Ean8();
    public UpcE upcE = new UpcE();
    public Code39 code39 = new Code39();
    public Codabar codabar = new Codabar();
    public Interleaved2of5 itf = new Interleaved2of5();
    public Standard2of5 stf = new Standard2of5();
    public Sqrc sqrc = new Sqrc();

    /**
     * Checks in declaration order and stops at the first null, so the NullPointerException message
     * names that field. For example, a null editing.codabar gives "editing.codabar must not be
     * null." The boolean flags need no check, since primitives cannot be null.
     */
    public static void requireNonNull(DataEditingSettings editing) {
        Objects.requireNonNull(editing, "editing must not be null.");
        Objects.requireNonNull(editing.ean13, "editing.ean13 must not be null.");
        Objects.requireNonNull(editing.upcA, "editing.upcA must not be null.");
        Objects.requireNonNull(editing.ean8, "editing.ean8 must not be null.");
        Objects.requireNonNull(editing.upcE, "editing.upcE must not be null.");
        Objects.requireNonNull(editing.code39, "editing.code39 must not be null.");
        Objects.requireNonNull(editing.codabar, "editing.codabar must not be null.");
        Objects.requireNonNull(editing.itf, "editing.itf must not be null.");
        Objects.requireNonNull(editing.stf, "editing.stf must not be null.");
        Sqrc.requireNonNull(editing.sqrc);
    }
}

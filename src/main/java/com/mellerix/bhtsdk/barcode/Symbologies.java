/*
 * Holds a mutable configuration, in public fields, of which barcode symbologies a scanner decodes
 * and the size limits for each. Each symbology is a nested object with an enabled flag. Families
 * share abstract bases that hold min/max bounds, plus a package-private limit that each subclass
 * constructor sets. Callers fill in the fields and call requireNonNull, then checkValidity, which
 * walks the enabled symbologies that apply to the scanner type and throws IllegalArgumentException
 * through Utils at the first bad value. isDisabled reports whether any symbology that the given
 * scanner type can read is still on.
 */
package com.mellerix.bhtsdk.barcode;

import java.util.Objects;

public class Symbologies {
    
    /**
     * EanUpcBase defaults enabled to true, so this one, ean8 and upcE are all on in a new
     * instance; isDisabled therefore returns false for every known scanner type until they are
     * turned off.
     */
    public Ean13UpcA ean13UpcA = new Ean13UpcA();
    
    public static class Ean13UpcA extends EanUpcBase {
    }
    
    public Ean8 ean8 = new Ean8();
    
    public static class Ean8 extends EanUpcBase {
    }
    
    public UpcE upcE = new UpcE();
    
    public static class UpcE extends EanUpcBase {
    }
    
    public Interleaved2of5 itf = new Interleaved2of5();
    
    /**
     * Validation lets lengthMin go down to 2, but not to 1, even though the default is 4;
     * lengthMin = 1 fails with "lengthMin(1) must be 2 to 99."
     */
    public static class Interleaved2of5 extends Symbology1dBaseWithLength {
        private static final int LENGTH_LOWER_LIMIT = 2;
        
        public boolean verifyCheckDigit = false;
        
        public Interleaved2of5() {
            lengthMin = 4;
            mLengthLowerLimit = LENGTH_LOWER_LIMIT;
        }
    }
    
    public Standard2of5 stf = new Standard2of5();
    
    public static class Standard2of5 extends Symbology1dBaseWithLength {
        private static final String START_STOP_CHARACTER_EXPECTED_FRIENDLY = "N or S";
        
        public boolean verifyCheckDigit = false;
        /**
         * An empty string means no start/stop character is set, and the format check is skipped.
         * Otherwise String.matches must match the whole string, so only the single letter "N" or
         * "S" passes.
         */
        public String startStopCharacter = "";
        
        /**
         * Only the default lengthMin differs here; the floor stays at the inherited 1.
         */
        public Standard2of5() {
            lengthMin = 3;
        }
        
        /**
         * checkValidity calls startStopCharacter.length(), so this guard turns a null into a
         * NullPointerException whose message names the field.
         */
        public static void requireNonNull(Standard2of5 standard2of5) {
            Objects.requireNonNull(standard2of5, "stf must not be null.");
            Objects.requireNonNull(standard2of5.startStopCharacter, "stf.startStopCharacter must not be null.");
        }
        
        /**
         * This overloads the inherited no-arg checkValidity rather than overriding it;
         * Symbologies.checkValidity calls this version. The length bounds are checked for every
         * scanner type, but the N/S format check runs only for TYPE_1D.
         */
        public void checkValidity(BarcodeScannerInfo.BarcodeScannerType scannerType) {
            if (enabled) {
                super.checkValidity();
                
                if (scannerType == BarcodeScannerInfo.BarcodeScannerType.TYPE_1D) {
                    if (startStopCharacter.length() > 0) {
                        Utils.checkValidStringFormat(startStopCharacter, "[NS]", "startStopCharacter", START_STOP_CHARACTER_EXPECTED_FRIENDLY);
                    }
                }
            }
        }
    }
    
    public Codabar codabar = new Codabar();
    
    public static class Codabar extends Symbology1dBaseWithLength {
        private static final int LENGTH_LOWER_LIMIT = 3;
        private static final String START_STOP_CHARACTER_EXPECTED_FRIENDLY = "[A to D or ?] and [A to D or ?]";
        
        public boolean verifyCheckDigit = false;
        /**
         * When set, this must be exactly two characters, each A to D or '?'. For example "A?"
         * passes, while "A" or "AE" throws.
         */
        public String startStopCharacter = "";
        
        public Codabar() {
            // The default minimum is 4, but validation accepts values down to LENGTH_LOWER_LIMIT
            // (3).
            lengthMin = 4;
            mLengthLowerLimit = LENGTH_LOWER_LIMIT;
        }
        
        public static void requireNonNull(Codabar codabar) {
            Objects.requireNonNull(codabar, "codabar must not be null.");
            Objects.requireNonNull(codabar.startStopCharacter, "codabar.startStopCharacter must not be null.");
        }
        
        /**
         * This overrides the base method, so a call made through a Symbology1dBaseWithLength
         * reference still checks the start/stop characters. The length bounds are checked before
         * the character format.
         */
        @Override
        public void checkValidity() {
            if (enabled) {
                super.checkValidity();
                
                if (startStopCharacter.length() > 0) {
                    Utils.checkValidStringFormat(startStopCharacter, "[A-D\\?][A-D\\?]", "startStopCharacter", START_STOP_CHARACTER_EXPECTED_FRIENDLY);
                }
            }
        }
    }
    
    public Code39 code39 = new Code39();
    
    public static class Code39 extends Symbology1dBaseWithLength {
        public boolean verifyCheckDigit = false;
    }
    
    public Code93 code93 = new Code93();
    
    public static class Code93 extends Symbology1dBaseWithLength {
    }
    
    public Code128 code128 = new Code128();
    
    public static class Code128 extends Symbology1dBaseWithLength {
    }
    
    public Msi msi = new Msi();
    
    public static class Msi extends Symbology1dBaseWithLength {
        /**
         * Only 1 or 2 pass, and only when Symbologies.checkValidity runs for TYPE_1D. For other
         * scanner types the value is never range-checked.
         */
        public int numberOfCheckDigitVerification = 1;
        
        @Override
        public void checkValidity() {
            if (enabled) {
                super.checkValidity();
                
                Utils.checkValidRange(numberOfCheckDigitVerification, 1, 2, "numberOfCheckDigitVerification");
            }
        }
    }
    
    public Gs1DataBar gs1DataBar = new Gs1DataBar();
    
    /**
     * This has no length bounds and no checkValidity, so only its enabled flag and stacked option
     * matter. It counts in isDisabled for every scanner type.
     */
    public static class Gs1DataBar extends Symbology1dBase {
        public boolean stacked = false;
    }
    
    public Gs1DataBarLimited gs1DataBarLimited = new Gs1DataBarLimited();
    
    public static class Gs1DataBarLimited extends Symbology1dBase {
    }
    
    public Gs1DataBarExpanded gs1DataBarExpanded = new Gs1DataBarExpanded();
    
    /**
     * Unlike the other two DataBar variants, this one carries length bounds, and it is validated
     * for every scanner type.
     */
    public static class Gs1DataBarExpanded extends Symbology1dBaseWithLength {
        public boolean stacked = false;
    }
    
    public Gs1Composite gs1Composite = new Gs1Composite();
    
    /**
     * This is a plain flag with no validation. It is counted by isDisabled only for TYPE_2D and
     * TYPE_2D_LONG.
     */
    public static class Gs1Composite {
        public boolean enabled = false;
    }
    
    public QrCode qrCode = new QrCode();
    
    /**
     * The container and both models default to enabled, so a new instance passes the rule that at
     * least one model must be on.
     */
    public static class QrCode {
        public boolean enabled = true;
        /**
         * An enum value whose numeric id comes from getId; requireNonNull rejects a null here.
         */
        public SplitModeQr splitMode = SplitModeQr.DISABLED;
        public Model1 model1 = new Model1();
        public Model2 model2 = new Model2();
        
        /**
         * Versions for this model are limited to 1..14 and versionMax defaults to the top, so a
         * new instance accepts the full range.
         */
        public static class Model1 extends QrCodeBase {
            private static final int VERSION_UPPER_LIMIT = 14;
            
            public Model1() {
                versionMax = VERSION_UPPER_LIMIT;
                mVersionUpperLimit = VERSION_UPPER_LIMIT;
            }
        }
        
        /**
         * Accepts versions 1 to 40, and the default range already covers all of them.
         */
        public static class Model2 extends QrCodeBase {
            private static final int VERSION_UPPER_LIMIT = 40;
            
            public Model2() {
                versionMax = VERSION_UPPER_LIMIT;
                mVersionUpperLimit = VERSION_UPPER_LIMIT;
            }
        }
        
        public static void requireNonNull(QrCode qrCode) {
            Objects.requireNonNull(qrCode, "qrCode must not be null.");
            Objects.requireNonNull(qrCode.model1, "qrCode.model1 must not be null.");
            Objects.requireNonNull(qrCode.model2, "qrCode.model2 must not be null.");
            Objects.requireNonNull(qrCode.splitMode, "qrCode.splitMode must not be null.");
        }
        
        /**
         * The container-level rule comes first: when enabled with both models off, this throws
         * before any version range is read. Each model then checks its own range, and a disabled
         * model skips its check.
         */
        public void checkValidity() {
            if (enabled) {
                if (!model1.enabled && !model2.enabled) {
                    throw new IllegalArgumentException("model1 or model2 must be enabled.");
                }
                
                model1.checkValidity();
                model2.checkValidity();
            }
        }
    }
    
    public MicroQr microQr = new MicroQr();
    
    /**
     * Accepts versions 1 to 4. It is validated only for TYPE_2D, and it counts in isDisabled for
     * TYPE_2D but not for TYPE_2D_LONG.
     */
    public static class MicroQr extends QrCodeBase {
        private static final int VERSION_UPPER_LIMIT = 4;
        
        public MicroQr() {
            versionMax = VERSION_UPPER_LIMIT;
            mVersionUpperLimit = VERSION_UPPER_LIMIT;
        }
    }
    
    public Sqrc sqrc = new Sqrc();
    
    /**
     * Accepts versions 1 to 40. Like MicroQr, it is validated only for TYPE_2D and is left out of
     * the TYPE_2D_LONG check in isDisabled.
     */
    public static class Sqrc extends QrCodeBase {
        private static final int VERSION_UPPER_LIMIT = 40;
        
        public Sqrc() {
            enabled = false;    // SQRC is disabled as default
            versionMax = VERSION_UPPER_LIMIT;
            mVersionUpperLimit = VERSION_UPPER_LIMIT;
        }
    }
    
    public IqrCode iqrCode = new IqrCode();
    
    /**
     * The container starts disabled while square and rectangle start enabled, so setting only
     * iqrCode.enabled = true already passes the at-least-one check.
     */
    public static class IqrCode {
        public boolean enabled = false;
        public SplitModeIqr splitMode = SplitModeIqr.DISABLED;
        public Square square = new Square();
        public Rectangle rectangle = new Rectangle();
        
        /**
         * Accepts versions 1 to 61.
         */
        public static class Square extends QrCodeBase {
            private static final int VERSION_UPPER_LIMIT = 61;
            
            public Square() {
                versionMax = VERSION_UPPER_LIMIT;
                mVersionUpperLimit = VERSION_UPPER_LIMIT;
            }
        }
        
        /**
         * Accepts versions 1 to 15.
         */
        public static class Rectangle extends QrCodeBase {
            private static final int VERSION_UPPER_LIMIT = 15;
            
            public Rectangle() {
                versionMax = VERSION_UPPER_LIMIT;
                mVersionUpperLimit = VERSION_UPPER_LIMIT;
            }
        }
        
        public static void requireNonNull(IqrCode iqrCode) {
            Objects.requireNonNull(iqrCode, "iqrCode must not be null.");
            Objects.requireNonNull(iqrCode.square, "iqrCode.square must not be null.");
            Objects.requireNonNull(iqrCode.rectangle, "iqrCode.rectangle must not be null.");
            Objects.requireNonNull(iqrCode.splitMode, "iqrCode.splitMode must not be null.");
        }
        
        /**
         * Same pattern as QrCode.checkValidity: with both shapes off the enabled container throws,
         * and otherwise each enabled shape checks its own version range.
         */
        public void checkValidity() {
            if (enabled) {
                if (!square.enabled && !rectangle.enabled) {
                    throw new IllegalArgumentException("square or rectangle must be enabled.");
                }
                
                square.checkValidity();
                rectangle.checkValidity();
            }
        }
    }
    
    public DataMatrix dataMatrix = new DataMatrix();
    
    /**
     * Starts disabled, while both shapes start enabled. Square accepts code numbers 1 to 24 and
     * Rectangle 1 to 6, and the default ranges cover the full span.
     */
    public static class DataMatrix {
        public boolean enabled = false;
        public Square square = new Square();
        public Rectangle rectangle = new Rectangle();
        
        public static class Square extends DataMatrixBase {
            private static final int CODE_NUMBER_UPPER_LIMIT = 24;
            
            public Square() {
                codeNumberMax = CODE_NUMBER_UPPER_LIMIT;
                mCodeNumberUpperLimit = CODE_NUMBER_UPPER_LIMIT;
            }
        }
        
        public static class Rectangle extends DataMatrixBase {
            private static final int CODE_NUMBER_UPPER_LIMIT = 6;
            
            public Rectangle() {
                codeNumberMax = CODE_NUMBER_UPPER_LIMIT;
                mCodeNumberUpperLimit = CODE_NUMBER_UPPER_LIMIT;
            }
        }
        
        public static void requireNonNull(DataMatrix dataMatrix) {
            Objects.requireNonNull(dataMatrix, "dataMatrix must not be null.");
            Objects.requireNonNull(dataMatrix.square, "dataMatrix.square must not be null.");
            Objects.requireNonNull(dataMatrix.rectangle, "dataMatrix.rectangle must not be null.");
        }
        
        /**
         * When enabled, at least one shape must be on; each shape then checks that codeNumberMin ≤
         * codeNumberMax inside its own limit.
         */
        public void checkValidity() {
            if (enabled) {
                if (!square.enabled && !rectangle.enabled) {
                    throw new IllegalArgumentException("square or rectangle must be enabled.");
                }
                
                square.checkValidity();
                rectangle.checkValidity();
            }
        }
    }
    
    public MicroPdf417 microPdf417 = new MicroPdf417();
    
    /**
     * This and the other bare classes below hold only an enabled flag and are never validated.
     * They take part only in isDisabled for the 2D scanner types.
     */
    public static class MicroPdf417 {
        public boolean enabled = false;
    }
    
    public Pdf417 pdf417 = new Pdf417();
    
    public static class Pdf417 {
        public boolean enabled = false;
    }
    
    public MaxiCode maxiCode = new MaxiCode();
    
    public static class MaxiCode {
        public boolean enabled = false;
    }
    
    public AztecCode aztecCode = new AztecCode();
    
    /**
     * The full-range shape accepts layers 1 to 32 and the compact shape 1 to 4. Both start enabled
     * with their full range, while the container starts disabled.
     */
    public static class AztecCode {
        public boolean enabled = false;
        public FullRange fullRange = new FullRange();
        public Compact compact = new Compact();
        
        public static class FullRange extends AztecCodeBase {
            private static final int LAYER_UPPER_LIMIT = 32;
            
            public FullRange() {
                layerMax = LAYER_UPPER_LIMIT;
                mLayerUpperLimit = LAYER_UPPER_LIMIT;
            }
        }
        
        public static class Compact extends AztecCodeBase {
            private static final int LAYER_UPPER_LIMIT = 4;
            
            public Compact() {
                layerMax = LAYER_UPPER_LIMIT;
                mLayerUpperLimit = LAYER_UPPER_LIMIT;
            }
        }
        
        public static void requireNonNull(AztecCode aztecCode) {
            Objects.requireNonNull(aztecCode, "aztecCode must not be null.");
            Objects.requireNonNull(aztecCode.fullRange, "aztecCode.fullRange must not be null.");
            Objects.requireNonNull(aztecCode.compact, "aztecCode.compact must not be null.");
        }
        
        /**
         * When enabled, at least one shape must be on. Each enabled shape then checks its layer
         * bounds against its own upper limit.
         */
        public void checkValidity() {
            if (enabled) {
                if (!fullRange.enabled && !compact.enabled) {
                    throw new IllegalArgumentException("fullRange or compact must be enabled.");
                }
                
                fullRange.checkValidity();
                compact.checkValidity();
            }
        }
    }
    
    /**
     * The shared root for 1D symbologies, which start disabled. Subclasses without length bounds
     * inherit no checkValidity.
     */
    public abstract static class Symbology1dBase {
        public boolean enabled = false;
    }
    
    /**
     * Length bounds default to 1..99. The ceiling of 99 is fixed in checkValidity, while the floor
     * comes from mLengthLowerLimit.
     */
    public abstract static class Symbology1dBaseWithLength extends Symbology1dBase {
        public int lengthMin = 1;
        public int lengthMax = 99;
        
        /**
         * Subclass constructors raise this floor, for example to 2 for Interleaved2of5 and 3 for
         * Codabar; it is not public, so callers cannot loosen it.
         */
        int mLengthLowerLimit = 1;
        
        /**
         * Both bounds must lie in [mLengthLowerLimit, 99] before the order is checked, so an
         * out-of-range value is reported first. For example, Codabar with lengthMin 4 and
         * lengthMax 3 passes both range checks, then throws because 4 > 3.
         */
        public void checkValidity() {
            if (enabled) {
                Utils.checkValidRange(lengthMin, mLengthLowerLimit, 99, "lengthMin");
                Utils.checkValidRange(lengthMax, mLengthLowerLimit, 99, "lengthMax");
                
                if (lengthMin > lengthMax)
                    throw new IllegalArgumentException("lengthMin must be less than or equal to lengthMax.");
            }
        }
    }
    
    /**
     * This is checked only through EanUpcBase, and only when the owning symbology is enabled.
     */
    public static class AddOn {
        public boolean enabled = false;
        public boolean addOn2Digit = true;
        public boolean addOn5Digit = true;
        public boolean onlyWithAddOn = false;
        
        /**
         * An enabled add-on with both lengths turned off would never match, so that case throws.
         * onlyWithAddOn is not checked.
         */
        public void checkValidity() {
            if (enabled && !addOn2Digit && !addOn5Digit)
                throw new IllegalArgumentException("addOn2Digit or addOn5Digit must be enabled.");
        }
    }
    
    /**
     * Shared by the three EAN/UPC classes. Unlike the 1D length base, these start enabled and have
     * no length bounds.
     */
    public abstract static class EanUpcBase {
        private static final String SPECIFIED_CHARACTER_EXPECTED_FRIENDLY = "0 to 9 or ?";
        
        public boolean enabled = true;
        public AddOn addOn = new AddOn();
        /**
         * An empty string means unspecified. Otherwise it must be exactly one digit or '?', since
         * String.matches needs the whole string to match.
         */
        public String firstCharacter = "";
        public String secondCharacter = "";
        
        /**
         * checkValidity dereferences addOn and both character strings, so each one is checked here
         * with a message that names it.
         */
        public static void requireNonNull(EanUpcBase eanUpc) {
            Objects.requireNonNull(eanUpc, "eanUpc must not be null.");
            Objects.requireNonNull(eanUpc.addOn, "eanUpc.addOn must not be null.");
            Objects.requireNonNull(eanUpc.firstCharacter, "eanUpc.firstCharacter must not be null.");
            Objects.requireNonNull(eanUpc.secondCharacter, "eanUpc.secondCharacter must not be null.");
        }
        
        /**
         * The add-on is checked first, so an add-on error is reported before a bad first or second
         * character.
         */
        public void checkValidity() {
            if (enabled) {
                addOn.checkValidity();
                
                if (firstCharacter.length() > 0)
                    Utils.checkValidStringFormat(firstCharacter, "[0-9\\?]", "firstCharacter", SPECIFIED_CHARACTER_EXPECTED_FRIENDLY);
                if (secondCharacter.length() > 0)
                    Utils.checkValidStringFormat(secondCharacter, "[0-9\\?]", "secondCharacter", SPECIFIED_CHARACTER_EXPECTED_FRIENDLY);
            }
        }
    }
    
    /**
     * versionMax and mVersionUpperLimit both default to 1, and each subclass constructor raises
     * them together. For Model1, versionMax = 15 throws "versionMax(15) must be 1 to 14."
     */
    public static abstract class QrCodeBase {
        public boolean enabled = true;
        public int versionMin = 1;
        public int versionMax = 1;
        
        /**
         * Not public, so only this package can change it; the range check uses it as the top
         * allowed version.
         */
        int mVersionUpperLimit = 1;
        
        /**
         * Both bounds must lie in 1..mVersionUpperLimit, then versionMin ≤ versionMax; a disabled
         * instance skips all checks.
         */
        public void checkValidity() {
            if (enabled) {
                Utils.checkValidRange(versionMin, 1, mVersionUpperLimit, "versionMin");
                Utils.checkValidRange(versionMax, 1, mVersionUpperLimit, "versionMax");
                
                if (versionMin > versionMax)
                    throw new IllegalArgumentException("versionMin must be less than or equal to versionMax.");
            }
        }
    }
    
    /**
     * Same scheme as QrCodeBase, applied to code numbers: subclasses raise codeNumberMax and its
     * limit together.
     */
    public static abstract class DataMatrixBase {
        public boolean enabled = true;
        public int codeNumberMin = 1;
        public int codeNumberMax = 1;
        
        int mCodeNumberUpperLimit = 1;
        
        public void checkValidity() {
            if (enabled) {
                Utils.checkValidRange(codeNumberMin, 1, mCodeNumberUpperLimit, "codeNumberMin");
                Utils.checkValidRange(codeNumberMax, 1, mCodeNumberUpperLimit, "codeNumberMax");
                
                if (codeNumberMin > codeNumberMax)
                    throw new IllegalArgumentException("codeNumberMin must be less than or equal to codeNumberMax.");
            }
        }
    }
    
    
    /**
     * Same scheme again, for layer counts: subclasses raise layerMax and mLayerUpperLimit
     * together.
     */
    public static abstract class AztecCodeBase {
        public boolean enabled = true;
        public int layerMin = 1;
        public int layerMax = 1;
        
        int mLayerUpperLimit = 1;
        
        /**
         * When enabled, both layer bounds must lie in 1..mLayerUpperLimit and layerMin ≤ layerMax.
         */
        public void checkValidity() {
            if (enabled) {
                Utils.checkValidRange(layerMin, 1, mLayerUpperLimit, "layerMin");
                Utils.checkValidRange(layerMax, 1, mLayerUpperLimit, "layerMax");
                
                if (layerMin > layerMax)
                    throw new IllegalArgumentException("layerMin must be less than or equal to layerMax.");
            }
        }
    }
    
    /**
     * The ids are stored explicitly, so reordering the constants would not change what getId
     * returns.
     */
    public enum SplitModeQr {
        DISABLED(0),
        EDIT(1),
        BATCH_EDIT(2),
        NON_EDIT(3);
        
        private final int id;
        
        SplitModeQr(int id) {
            this.id = id;
        }
        
        public int getId() {
            return id;
        }
    }
    
    /**
     * NON_EDIT is 2 here but 3 in SplitModeQr, so ids from the two enums cannot be swapped for
     * each other.
     */
    public enum SplitModeIqr {
        DISABLED(0),
        EDIT(1),
        NON_EDIT(2);
        
        private final int id;
        
        SplitModeIqr(int id) {
            this.id = id;
        }
        
        public int getId() {
            return id;
        }
    }
    
    /**
     * Checks every symbology field. Fields that hold nested objects or strings are handed to their
     * class's own guard, and the first null throws a NullPointerException naming its path. Call
     * this before checkValidity, which dereferences the same fields without checking them.
     */
    public static void requireNonNull(Symbologies symbologies) {
        Objects.requireNonNull(symbologies, "symbologies must not be null.");
        
        EanUpcBase.requireNonNull(symbologies.ean13UpcA);
        EanUpcBase.requireNonNull(symbologies.ean8);
        EanUpcBase.requireNonNull(symbologies.upcE);
        
        Objects.requireNonNull(symbologies.itf, "symbologies.itf must not be null.");
        Standard2of5.requireNonNull(symbologies.stf);
        
        Codabar.requireNonNull(symbologies.codabar);
        
        Objects.requireNonNull(symbologies.code39, "symbologies.code39 must not be null.");
        Objects.requireNonNull(symbologies.code93, "symbologies.code93 must not be null.");
        Objects.requireNonNull(symbologies.code128, "symbologies.code128 must not be null.");
        Objects.requireNonNull(symbologies.msi, "symbologies.msi must not be null.");
        Objects.requireNonNull(symbologies.gs1DataBar, "symbologies.gs1DataBar must not be null.");
        Objects.requireNonNull(symbologies.gs1DataBarLimited, "symbologies.gs1DataBarLimited must not be null.");
        Objects.requireNonNull(symbologies.gs1DataBarExpanded, "symbologies.gs1DataBarExpanded must not be null.");
        Objects.requireNonNull(symbologies.gs1Composite, "symbologies.gs1Composite must not be null.");
        QrCode.requireNonNull(symbologies.qrCode);
        
        Objects.requireNonNull(symbologies.microQr, "symbologies.microQr must not be null.");
        Objects.requireNonNull(symbologies.sqrc, "symbologies.sqrc must not be null.");
        IqrCode.requireNonNull(symbologies.iqrCode);
        DataMatrix.requireNonNull(symbologies.dataMatrix);
        Objects.requireNonNull(symbologies.microPdf417, "symbologies.microPdf417 must not be null.");
        Objects.requireNonNull(symbologies.pdf417, "symbologies.pdf417 must not be null.");
        Objects.requireNonNull(symbologies.maxiCode, "symbologies.maxiCode must not be null.");
        AztecCode.requireNonNull(symbologies.aztecCode);
    }
    
    /**
     * The 1D symbologies with checks run for every scanner type, msi only for TYPE_1D, and the 2D
     * group only for TYPE_2D; for TYPE_2D_LONG neither group runs. The first failure throws, so
     * later symbologies go unchecked.
     */
    public void checkValidity(BarcodeScannerInfo.BarcodeScannerType scannerType) {
        ean13UpcA.checkValidity();
        ean8.checkValidity();
        upcE.checkValidity();
        itf.checkValidity();
        stf.checkValidity(scannerType);
        codabar.checkValidity();
        code39.checkValidity();
        code93.checkValidity();
        code128.checkValidity();
        gs1DataBarExpanded.checkValidity();
        
        if (scannerType == BarcodeScannerInfo.BarcodeScannerType.TYPE_1D) {
            msi.checkValidity();
        }
        
        if (scannerType == BarcodeScannerInfo.BarcodeScannerType.TYPE_2D) {
            qrCode.checkValidity();
            microQr.checkValidity();
            sqrc.checkValidity();
            iqrCode.checkValidity();
            dataMatrix.checkValidity();
            aztecCode.checkValidity();
        }
    }
    
    /**
     * Returns true only when no symbology that this scanner type can read is enabled. TYPE_1D
     * ignores every 2D entry and gs1Composite, while TYPE_2D_LONG leaves out microQr, sqrc,
     * iqrCode and aztecCode. Any other scanner type gives false.
     */
    public boolean isDisabled(BarcodeScannerInfo.BarcodeScannerType scannerType) {
        if (scannerType == BarcodeScannerInfo.BarcodeScannerType.TYPE_1D) {
            return !(ean13UpcA.enabled || ean8.enabled || upcE.enabled || itf.enabled || stf.enabled ||
                    codabar.enabled || code39.enabled || code93.enabled || code128.enabled ||
                    gs1DataBar.enabled || gs1DataBarLimited.enabled || gs1DataBarExpanded.enabled || msi.enabled);
        }
        
        if (scannerType == BarcodeScannerInfo.BarcodeScannerType.TYPE_2D) {
            return !(ean13UpcA.enabled || ean8.enabled || upcE.enabled || itf.enabled || stf.enabled ||
                    codabar.enabled || code39.enabled || code93.enabled || code128.enabled ||
                    gs1DataBar.enabled || gs1DataBarLimited.enabled || gs1DataBarExpanded.enabled || gs1Composite.enabled ||
                    qrCode.enabled || microQr.enabled || sqrc.enabled || iqrCode.enabled || dataMatrix.enabled || microPdf417.enabled || pdf417.enabled || maxiCode.enabled || aztecCode.enabled);
        }
        
        if (scannerType == BarcodeScannerInfo.BarcodeScannerType.TYPE_2D_LONG) {
            return !(ean13UpcA.enabled || ean8.enabled || upcE.enabled || itf.enabled || stf.enabled ||
                    codabar.enabled || code39.enabled || code93.enabled || code128.enabled ||
                    gs1DataBar.enabled || gs1DataBarLimited.enabled || gs1DataBarExpanded.enabled || gs1Composite.enabled ||
                    qrCode.enabled || dataMatrix.enabled || microPdf417.enabled || pdf417.enabled || maxiCode.enabled);
        }
        
        return false;
    }
}

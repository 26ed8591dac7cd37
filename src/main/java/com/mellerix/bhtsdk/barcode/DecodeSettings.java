package com.mellerix.bhtsdk.barcode;

import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Decode settings.
 */
public class DecodeSettings {
    public DecodeSettings() {
    }

    /**
     * Checks only that no reference is null, descending into the multi-line mode and symbologies;
     * numeric ranges and cross-field rules are left to checkValidity.
     */
    public static void requireNonNull(DecodeSettings decode) {
        Objects.requireNonNull(decode, "decode must not be null.");
        Objects.requireNonNull(decode.invertMode, "decode.invertMode must not be null.");
        Objects.requireNonNull(decode.pointScanMode, "decode.pointScanMode must not be null.");
        Objects.requireNonNull(decode.reverseMode, "decode.reverseMode must not be null.");
        Objects.requireNonNull(decode.charset, "decode.charset must not be null.");
        MultiLineMode.requireNonNull(decode.multiLineMode);
        Symbologies.requireNonNull(decode.symbologies);
    }

    /**
     * Validates value ranges and cross-field rules for the given scanner type, throwing
     * IllegalArgumentException on the first violation. Assumes requireNonNull has already passed,
     * since every nested object is dereferenced here.
     */
    public void checkValidity(BarcodeScannerInfo.BarcodeScannerType type) {
        Utils.checkValidRange(sameBarcodeIntervalTime, 0, 255, "sameBarcodeIntervalTime");
        Utils.checkValidRange(decodeLevel, 1, 9, "decodeLevel");

        symbologies.checkValidity(type);

        // Multi-line settings are checked only for 2D scanners; for other types they are ignored,
        // even when enabled.
        if (type == BarcodeScannerInfo.BarcodeScannerType.TYPE_2D) {
            multiLineMode.checkValidity();
        }

        // With every symbology disabled, a 2D scanner is still accepted if multi-line mode is
        // enabled, because multi-line decoding then supplies the symbologies. Any other scanner
        // type must have at least one enabled.
        if (symbologies.isDisabled(type)) {
            if (type != BarcodeScannerInfo.BarcodeScannerType.TYPE_2D) {
                throw new IllegalArgumentException("At least one symbology must be enabled.");
            } else if (!multiLineMode.enabled) {
                throw new IllegalArgumentException("At least one symbology must be enabled.");
            }
        }

        // Point-scan and multi-line mode exclude each other on 2D scanners. The check comes after
        // the per-field checks, so a range error is reported first.
        if (type == BarcodeScannerInfo.BarcodeScannerType.TYPE_2D && multiLineMode.enabled && pointScanMode == PointScanMode.ENABLED) {
            throw new IllegalArgumentException("If point-scan mode is enabled, multi-line mode can not be used.");
        }
    }


    /**
     * Allowable interval for the same barcode (0 to 255).
     * (default:10)
     */
    public int sameBarcodeIntervalTime = 10;

    /**
     * Barcode decoding level (1 to 9, default:4)
     */
    public int decodeLevel = 4;

    /**
     * Inversion barcode mode (default:DISABLED)
     */
    public InvertMode invertMode = InvertMode.DISABLED;

    /**
     * The id values pair each mode with an integer through getId; keep them unchanged when
     * reordering or adding constants.
     */
    public enum InvertMode {

        /**
         * Decodes only normal barcodes.
         */
        DISABLED(0),

        /**
         * Decodes both normal and inverted barcodes.
         */
        AUTO(1),

        /**
         * Decodes only the inverted barcode.
         */
        INVERSION_ONLY(2),
        ;

        private final int id;

        InvertMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Pointing mode of barcode scanning (default:DISABLED)
     */
    public PointScanMode pointScanMode = PointScanMode.DISABLED;

    public enum PointScanMode {

        /**
         * Disables the pointing mode of barcode scanning.
         */
        DISABLED(0),

        /**
         * Enables the pointing mode of barcode scanning.
         */
        ENABLED(1),
        ;

        private final int id;

        PointScanMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Barcode reverse mode (default:DISABLED).
     * This option reverses the barcode data and decodes it.
     */
    public ReverseMode reverseMode = ReverseMode.DISABLED;

    public enum ReverseMode {

        /**
         * Disables the reverse mode.
         */
        DISABLED(0),

        /**
         * Enables the reverse mode.
         */
        ENABLED(1),
        ;

        private final int id;

        ReverseMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Character Set (default:value of Charset.defaultCharset())
     */
    public Charset charset = Charset.defaultCharset();

    /**
     * Multi-Line Mode(default:MultiLineMode)
     * This option decodes 2D symbologies (PDF417, etc) in the 1D (linear)
     * scanning mode. If multiple separations of 1D symbology are read,
     * they will be decoded as one barcode.
     */
    public MultiLineMode multiLineMode = new MultiLineMode();

    /**
     * Symbologies(default:Symbologies)
     */
    public Symbologies symbologies = new Symbologies();

    /**
     * Multi-line Mode (linear scanning mode)
     */
    public static class MultiLineMode {
        /**
         * Enabling barcode in multiline.
         */
        public boolean enabled = false;

        /**
         *  1st symbology of the multi-line mode.
         */
        public MultiLineSymbology symbology1st = new MultiLineSymbology();

        /**
         *  2nd symbology of the multi-line mode.
         */
        public MultiLineSymbology symbology2nd = new MultiLineSymbology();

        /**
         *  3rd symbology of the multi-line mode.
         */
        public MultiLineSymbology symbology3rd = new MultiLineSymbology();

        /**
         * Null check for multi-line mode and all three symbology slots. The 3rd slot must be
         * non-null even though it may stay NONE.
         */
        public static void requireNonNull(MultiLineMode multiLineMode) {
            Objects.requireNonNull(multiLineMode, "multiLineMode must not be null.");
            MultiLineSymbology.requireNonNull(multiLineMode.symbology1st);
            MultiLineSymbology.requireNonNull(multiLineMode.symbology2nd);
            MultiLineSymbology.requireNonNull(multiLineMode.symbology3rd);
        }

        /**
         * When enabled, the 1st and 2nd slots must name a symbology and the 3rd is optional, since
         * NONE returns early from its own check. When disabled, nothing is validated.
         */
        public void checkValidity() {
            if (enabled) {
                if (symbology1st.symbologyType == MultiLineSymbology.MultiLineSymbologyType.NONE) {
                    throw new IllegalArgumentException("symbology1st must not be MultiLineSymbologyType.NONE.");
                }
                if (symbology2nd.symbologyType == MultiLineSymbology.MultiLineSymbologyType.NONE) {
                    throw new IllegalArgumentException("symbology2nd must not be MultiLineSymbologyType.NONE.");
                }

                symbology1st.checkValidity();
                symbology2nd.checkValidity();
                symbology3rd.checkValidity();
            }
        }
    }
}

package com.mellerix.bhtsdk.barcode;

import java.util.Objects;

/**
 * Scan settings.
 */
public class ScanSettings {
    public ScanSettings() {
    }

    /**
     * Checks only that each mode reference is non-null; there is no range check because every
     * value is an enum constant.
     */
    public static void requireNonNull(ScanSettings scan) {
        Objects.requireNonNull(scan, "scan must not be null.");
        Objects.requireNonNull(scan.triggerMode, "scan.triggerMode must not be null.");
        Objects.requireNonNull(scan.lightMode, "scan.lightMode must not be null.");
        Objects.requireNonNull(scan.markerMode, "scan.markerMode must not be null.");
        Objects.requireNonNull(scan.sideLightMode, "scan.sideLightMode must not be null.");
    }

    /**
     * Trigger mode (default:AUTO_OFF)
     */
    public TriggerMode triggerMode = TriggerMode.AUTO_OFF;

    /**
     * The id values pair each trigger mode with an integer through getId, so existing ids must
     * stay unchanged when constants are added.
     */
    public enum TriggerMode {

        /**
         * Automatically turn off trigger after a certain period from
         * specifying the trigger mode or receiving a data decoded.
         */
        AUTO_OFF(0),

        /**
         * Momentary mode - scanning begins when a button is pressed
         * and ends when it is released.
         */
        MOMENTARY(1),

        /**
         * Alternate mode - scanning begins when a button is pressed
         * and ends when it is pressed again.
         */
        ALTERNATE(2),

        /**
         * Continuous mode - scanning starts when the trigger mode is
         * specified and ends when by the trigger mode method.
         */
        CONTINUOUS(3),

        /**
         * Momentary mode - scanning begins when a button is pressed
         * and ends when it is released.
         * This mode differs from “MOMENTARY mode” in that it operates
         * only the linear (1D) scanning even when being used in 2D scanner.
         */
        TRIGGER_RELEASE(4),

        /**
         * Executes a single scan.
         */
        ONE_SHOT(5),
        ;

        private final int id;

        TriggerMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Light mode (default:AUTO)
     */
    public LightMode lightMode = LightMode.AUTO;

    /**
     * getId exposes the integer paired with each light mode; keep existing ids stable.
     */
    public enum LightMode {

        /**
         * Auto light. However, when the readerness become weak,
         * it will be changed to AlWAYS_ON mode.
         */
        AUTO(0),

        /**
         * Always on light.
         */
        ALWAYS_ON(1),

        /**
         * Always light off.
         */
        OFF(2),
        ;

        private final int id;

        LightMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Marker mode (default:NORMAL)
     */
    public MarkerMode markerMode = MarkerMode.NORMAL;

    /**
     * getId exposes the integer paired with each marker mode; keep existing ids stable.
     */
    public enum MarkerMode {

        /**
         * Normal marker. However, when the readerness become low,
         * it will be changed to OFF mode.
         */
        NORMAL(0),

        /**
         * Aiming marker. However, when the readerness become low,
         * it will be changed to OFF mode.
         */
        AHEAD(1),

        /**
         * Marker off.
         */
        OFF(2),
        ;

        private final int id;

        MarkerMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Side-light mode for CCD reader (default:OFF)
     * This option is valid only for CCD reader.
     */
    public SideLightMode sideLightMode = SideLightMode.OFF;

    /**
     * getId exposes the integer paired with each side-light mode; keep existing ids stable.
     */
    public enum SideLightMode {

        /**
         *  Side light OFF.
         */
        OFF(0),

        /**
         *  Side light ON.
         */
        ON(1),
        ;

        private final int id;

        SideLightMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}

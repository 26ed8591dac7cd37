/*
 * Holds decoder settings as nested enums and public fields and fills them with per-model defaults.
 * setDefault tests the ModelUtil checks in a fixed order (DD, 4D, FB, 3A, 6B), and the first true
 * check decides every value. Camera type, scanning level, filter and check count come out the same
 * in each branch, while color inversion, mirror inversion and illumination LED differ.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

import com.fendelin.autoid.sdk.ModelUtil;

public class Decoder {

    public enum CameraType {
        SCAN_CAMERA,
        SCAN_COLOR_CAMERA,
        COLOR_CAMERA_NARROW,
        COLOR_CAMERA_WIDE,
        TUNED;
    }

    public enum ColorInversion {
        BLACK_ON_WHITE,
        WHITE_ON_BLACK,
        AUTO,
        AUTO_QR_DM;
    }

    public enum MirrorInversion {
        DISABLE,
        INVERSION,
        AUTO,
        AUTO_QR_DM;
    }

    /**
     * Each constant carries an integer from 0 to 3 that getValue returns, so DISABLE gives 0 and
     * PARAM1 gives 1.
     */
    public enum IlluminationLed {
        DISABLE(0),
        PARAM1(1),
        PARAM2(2),
        PARAM3(3);

        IlluminationLed(int value) {
            this.value = value;
        }

        int value;

        public int getValue() {
            return value;
        }
    }

    public enum ScanningLevel {
        NORMAL,
        HARD;
    }

    public enum FilterSetting {
        DISABLE,
        EXPAND_BLACK_WEAK,
        SHRINK_BLACK_WEAK,
        NOISE_REDUCE_WEAK,
        EXPAND_BLACK_STRONG,
        SHRINK_BLACK_STRONG,
        NOISE_REDUCE_STRONG;
    }

    public CameraType cameraType;
    public ColorInversion colorInversion;
    /**
     * These two fields are typed Object, so readers must cast them. setDefault stores a
     * MirrorInversion constant in mirrorInversion and an IlluminationLed constant in
     * illuminationLed.
     */
    public Object mirrorInversion;
    public Object illuminationLed;
    public ScanningLevel scanningLevel;
    public FilterSetting filterSetting;
    public int checkCount;

    public void setDefault() {
        // The earliest true check wins, so the order matters if several checks can be true for one
        // device. If none is true, no field is assigned and each keeps its earlier value, which is
        // null or 0 on a fresh object.
        if (ModelUtil.isDD()) {
            cameraType = CameraType.SCAN_CAMERA;
            colorInversion = ColorInversion.AUTO;
            mirrorInversion = MirrorInversion.AUTO_QR_DM;
            illuminationLed = IlluminationLed.DISABLE;
            scanningLevel = ScanningLevel.NORMAL;
            filterSetting = FilterSetting.DISABLE;
            checkCount = 1;
        } else if (ModelUtil.is4D()) {
            cameraType = CameraType.SCAN_CAMERA;
            colorInversion = ColorInversion.AUTO_QR_DM;
            mirrorInversion = MirrorInversion.AUTO_QR_DM;
            illuminationLed = IlluminationLed.PARAM1;
            scanningLevel = ScanningLevel.NORMAL;
            filterSetting = FilterSetting.DISABLE;
            checkCount = 1;
        } else if (ModelUtil.isFB()) {
            cameraType = CameraType.SCAN_CAMERA;
            colorInversion = ColorInversion.BLACK_ON_WHITE;
            mirrorInversion = MirrorInversion.DISABLE;
            illuminationLed = IlluminationLed.PARAM1;
            scanningLevel = ScanningLevel.NORMAL;
            filterSetting = FilterSetting.DISABLE;
            checkCount = 1;
        } else if (ModelUtil.is3A()) {
            cameraType = CameraType.SCAN_CAMERA;
            colorInversion = ColorInversion.BLACK_ON_WHITE;
            mirrorInversion = MirrorInversion.DISABLE;
            illuminationLed = IlluminationLed.PARAM1;
            scanningLevel = ScanningLevel.NORMAL;
            filterSetting = FilterSetting.DISABLE;
            checkCount = 1;
        } else if (ModelUtil.is6B()) {
            cameraType = CameraType.SCAN_CAMERA;
            colorInversion = ColorInversion.AUTO;
            mirrorInversion = MirrorInversion.DISABLE;
            illuminationLed = IlluminationLed.PARAM1;
            scanningLevel = ScanningLevel.NORMAL;
            filterSetting = FilterSetting.DISABLE;
            checkCount = 1;
        }
    }
}

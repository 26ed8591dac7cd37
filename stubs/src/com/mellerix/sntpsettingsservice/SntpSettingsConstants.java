package com.mellerix.sntpsettingsservice;

/**
 * Stand-in holder of the service stub's constant.
 */
public final class SntpSettingsConstants {
    public static int value;

    private SntpSettingsConstants() {
    }
}

/*
 * Holds aimer settings as public mutable fields. setDefault sets the center-point mode to
 * ENABLE_WHEN_PRE_AIMER, the format string to empty, the timeout to 25 and the LED to on.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Aimer {

    public enum CenterPointReading {
        DISABLE,
        ALWAYS_ENABLE,
        ENABLE_WHEN_PRE_AIMER;
    }

    public CenterPointReading centerPointReading;
    public String scanningFormat;
    public int aimerTimeout;
    public boolean aimerLed;

    public void setDefault() {
        centerPointReading = CenterPointReading.ENABLE_WHEN_PRE_AIMER;
        scanningFormat = "";
        aimerTimeout = 25;
        aimerLed = true;
    }
}

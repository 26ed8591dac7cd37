/*
 * Continuous scanning settings; setDefault sets redundancyTimeout to 1000 and resets the success
 * code counter through its own setDefault.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class ContinuousMode {

    public int redundancyTimeout;
    public final SuccessCodesCounter successCodesCounter = new SuccessCodesCounter();

    public void setDefault() {
        redundancyTimeout = 1000;
        successCodesCounter.setDefault();
    }
}

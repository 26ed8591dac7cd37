/*
 * Tuning state; setDefault sets bankValid to 0 and isTuned to false.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

public class TuningParams {

    public int bankValid;
    public boolean isTuned;

    public void setDefault() {
        bankValid = 0;
        isTuned = false;
    }
}

/*
 * Success-code counting switch and its count; setDefault turns counting off with a count of 1.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class SuccessCodesCounter {

    public boolean enable;
    public int count;

    public void setDefault() {
        enable = false;
        count = 1;
    }
}

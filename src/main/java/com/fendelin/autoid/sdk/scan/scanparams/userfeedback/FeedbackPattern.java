/*
 * On period, off period and repeat count of a feedback pulse; the default is a single 100-long
 * pulse with no gap.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

public class FeedbackPattern {

    public int onPeriod;
    public int offPeriod;
    public int repeatCount;

    public void setDefault() {
        onPeriod = 100;
        offPeriod = 0;
        repeatCount = 1;
    }
}

/*
 * Holds code-collection settings as public fields that callers read and write directly. setDefault
 * picks the collection method by device model and sets the same counts and timeouts for every
 * model.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

import com.fendelin.autoid.sdk.ModelUtil;

public class Collection {

    public enum Method
    {
        ACCUMULATE,
        READ_AT_ONCE,
        SINGLE;
    }

    public Method method;
    public int	codeCountAccumulate;
    public int	codeCountReadAtOnce;
    public int	codeCountAccumulateAtOnce;
    public int	searchTimeout;
    public boolean outputEveryTime;
    public boolean rejectSameCode;
    public boolean codeCountLimitation;
    public int	redundancyTimeout;

    public void setDefault() {
        // Models for which ModelUtil.is4D() or isDD() is true default to SINGLE, and every other
        // model defaults to ACCUMULATE. The values after this branch do not depend on the model.
        if (ModelUtil.is4D() || ModelUtil.isDD()) {
            method = Method.SINGLE;
        } else {
            method = Method.ACCUMULATE;
        }
        codeCountAccumulate = 1;
        codeCountReadAtOnce = 1;
        codeCountAccumulateAtOnce = 50;
        searchTimeout = 200;
        outputEveryTime = false;
        rejectSameCode = true;
        codeCountLimitation = false;
        redundancyTimeout = 2000;
    }
}

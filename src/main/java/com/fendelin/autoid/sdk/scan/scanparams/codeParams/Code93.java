/*
 * Code 93 length range, margin check and decode match count.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Code93 {

    public int minLength;
    public int maxLength;
    public ClassMarginCheck marginCheck;
    public int decodeMatchCount;
}

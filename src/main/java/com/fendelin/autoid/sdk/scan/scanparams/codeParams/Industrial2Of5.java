/*
 * Industrial 2 of 5 length range, check-digit verify and report flags, margin check and match
 * count.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Industrial2Of5 {

    public int minLength;
    public int maxLength;
    public boolean verifyCheckDigit;
    public boolean reportCheckDigit;
    public ClassMarginCheck marginCheck;
    public int decodeMatchCount;
}

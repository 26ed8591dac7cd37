/*
 * COOP 2 of 5 length range, margin check and decode match count.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Coop2Of5 {

    public int minLength;
    public int maxLength;
    public ClassMarginCheck marginCheck;
    public int decodeMatchCount;
}

/*
 * Code 39 settings: length range, check-digit and start/stop options, full ASCII conversion,
 * margin check, match count and decode level.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Code39 {

    /**
     * NORMAL and STRICT are the only decode levels.
     */
    public enum ClassDecodeLevel {
        NORMAL,
        STRICT
    }

    public int minLength;
    public int maxLength;
    public boolean verifyCheckDigit;
    public boolean reportCheckDigit;
    public boolean reportStartStopCode;
    public boolean fullAsciiConversion;
    public ClassMarginCheck marginCheck;
    public int decodeMatchCount;
    public ClassDecodeLevel decodeLevel;
}

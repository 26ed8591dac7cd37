/*
 * Codabar (NW-7) settings: length range, check-digit type and reporting, start/stop reporting,
 * CLSI conversion, margin check and decode match count; fields keep Java defaults.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class CodabarNw7 {

    public enum CheckDigitType {
    }

    public enum ReportStartStopCode {
    }

    public int minLength;
    public int maxLength;
    public CheckDigitType checkDigitType;
    public boolean reportCheckDigit;
    public ReportStartStopCode reportStartStopCode;
    public boolean clsiConversion;
    public ClassMarginCheck marginCheck;
    public int decodeMatchCount;
}

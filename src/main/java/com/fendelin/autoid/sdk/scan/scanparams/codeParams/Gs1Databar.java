/*
 * GS1 DataBar settings: length range, which DataBar variants are read, the row range for expanded
 * stacked symbols, and decode match count.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Gs1Databar {

    public int minLength;
    public int maxLength;
    public boolean gs1DatabarExpanded;
    public boolean gs1DatabarExpandStacked;
    public int gs1DatabarExpandStackedMinNumberOfRows;
    public int gs1DatabarExpandStackedMaxNumberOfRows;
    public boolean gs1DatabarLimited;
    public boolean gs1Databar;
    public boolean gs1DatabarStacked;
    public int decodeMatchCount;
}

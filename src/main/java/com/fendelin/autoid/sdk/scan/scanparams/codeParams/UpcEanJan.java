/*
 * UPC/EAN/JAN settings: which symbol sizes and 2- or 5-digit supplements are read, whether codes
 * without a supplement are ignored, format conversions, margin check and match count.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class UpcEanJan {

    public boolean eanJan13Support;
    public boolean eanJan8Support;
    public boolean upcE0Support;
    public boolean enableUpcE1;
    public boolean addNumberSystemToUpcE;
    public boolean supplemental2;
    public boolean supplemental5;
    public boolean ignoreUpcWithoutSupplemental;
    public boolean gtin14DigitsOutput;
    public boolean convertUpcAToEan13;
    public boolean convertUpcEToUpcA;
    public boolean convertEan8ToEan13;
    public ClassMarginCheck marginCheck;
    public int decodeMatchCount;
}

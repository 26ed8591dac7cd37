/*
 * Postal settings: length range plus switches for Intelligent Mail barcodes and Japan Post codes.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Postal {

    public int minLength;
    public int maxLength;
    public boolean intelligentMailBarcodes;
    public boolean japanPostCodes;
}

/*
 * QR Code settings: length range, Micro QR, GS1 type, ECI and relaxed misread check, all at Java
 * defaults.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class QrCode {

    public enum GS1Type {
    }

    public int minLength;
    public int maxLength;
    public boolean microQr;
    public GS1Type gs1type;
    public boolean eci;
    public boolean relaxMisreadCheck;
}

/*
 * Data Matrix settings; setDefault allows lengths 1 to 3116 and rectangular symbols, turns ECI and
 * DMRE off, and leaves gs1type as it was.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Datamatrix {

    public enum GS1Type {
    }

    public int minLength;
    public int maxLength;
    public boolean rectangular;
    public GS1Type gs1type;
    public boolean eci;
    public boolean dmre;

    public void setDefault() {
        minLength = 1;
        maxLength = 3116;
        rectangular = true;
        eci = false;
        dmre = false;
    }
}

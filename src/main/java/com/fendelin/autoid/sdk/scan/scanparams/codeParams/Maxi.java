/*
 * Maxi length range; setDefault allows lengths 1 to 138.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Maxi {

    public int minLength;
    public int maxLength;

    public void setDefault() {
        minLength = 1;
        maxLength = 138;
    }
}

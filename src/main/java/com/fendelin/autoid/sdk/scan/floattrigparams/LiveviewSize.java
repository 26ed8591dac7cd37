/*
 * Height and width of the live view; setDefault sets both to 0.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

public class LiveviewSize {

    public int height;
    public int width;

    public void setDefault() {
        height = 0;
        width = 0;
    }
}

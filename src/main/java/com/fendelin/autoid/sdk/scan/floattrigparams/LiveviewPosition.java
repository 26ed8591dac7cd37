/*
 * Top-left offset of the live view; setDefault moves it to 0, 0.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

public class LiveviewPosition {

    public int top;
    public int left;

    public void setDefault() {
        top = 0;
        left = 0;
    }
}

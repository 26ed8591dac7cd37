/*
 * Live-view flags of the floating trigger; setDefault turns the three booleans off and leaves
 * transparent as it was.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

public class Liveview {

    public enum Transparent {
    }

    public boolean mode;
    public Transparent transparent;
    public boolean fullImageArea;
    public boolean focusbar;

    public void setDefault() {
        mode = false;
        fullImageArea = false;
        focusbar = false;
    }
}

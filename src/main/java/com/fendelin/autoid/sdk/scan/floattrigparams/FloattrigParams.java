/*
 * Groups the floating trigger's live-view settings (flags, position and size), each in a final
 * part object that setDefault resets together.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

public class FloattrigParams {

    public final Liveview liveview = new Liveview();
    public final LiveviewPosition liveviewPosition = new LiveviewPosition();
    public final LiveviewSize liveviewSize = new LiveviewSize();

    public void setDefault() {
        liveview.setDefault();
        liveviewPosition.setDefault();
        liveviewSize.setDefault();
    }
}
